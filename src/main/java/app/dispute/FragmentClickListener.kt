/*
 * Serves as a click listener whose integer type picks the action, casting target to the class that
 * branch needs, so a mismatch throws ClassCastException. Its actions submit a dispute, go back in
 * the debit card activity, accept an overlapping shift, or choose the gallery image source.
 */
package app.dispute

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeDocumentFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.DebitCardActivity
import com.pelnora.melvovan.ui.main.notifications.shift_requests.OverLappingShiftRequestFragment
import app.profile.image.ImageSourceDialog
import app.profile.ImageSource

class FragmentClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val frag = target as RaiseDisputeDocumentFragment
                // The submit state is refreshed before submitDispute runs.
                frag.updateSubmitState()
                frag.submitDispute()
            }

            1 -> {
                val activity = target as DebitCardActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                val frag = target as OverLappingShiftRequestFragment
                frag.updateShift("accept")
            }

            else -> {
                val dialog = target as ImageSourceDialog
                // For any other type, the optional callback receives GALLERY before the dialog
                // closes, and nothing is reported when no callback was set.
                dialog.onSourceSelected?.invoke(ImageSource.GALLERY)
                dialog.dismiss()
            }

        }
    }
}
