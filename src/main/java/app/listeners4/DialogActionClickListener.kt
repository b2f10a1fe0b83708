/*
 * Handles a click by mapping the action code to one of three responses on different screens: a
 * delete confirmation for a missed-punch request, navigating up from the dispute screen, or
 * closing the debit-card details dialog. Each branch casts the stored fragment to the type that
 * action expects, so the code and the fragment must be paired correctly when the listener is
 * created.
 */
package app.listeners4

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.DebitCardDetailsDialogFragment

class DialogActionClickListener(
    val fragment: Fragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Throws ClassCastException if action 0 is paired with any other fragment type.
                val fragment = fragment as RequestDetailsFragment
                val requestId = fragment.navArgs.requestId
                val requireContext = fragment.requireContext()
                val string = fragment.getString(R.string.delete_missed_punch_request_sub_title)
                // DeletePunchDialogCallback receives the yes/no answer. This listener only shows
                // the dialog and deletes nothing itself.
                val listener = DeletePunchDialogCallback(fragment)
                val titleRes = R.string.delete_missed_punch_request_title
                val dismissText = R.string.no
                val icon = R.drawable.ic_warning
                val dialog = ErrorDialog(
                    requireContext,
                    titleResId = titleRes,
                    confirmationText = R.string.yes,
                    dismissText = dismissText,
                    icon = icon,
                    dialogListener = listener,
                    message = string,
                )
                dialog.show()
            }
            1 -> {
                val fragment = fragment as RaiseDisputeFragment
                fragment.findNavController().navigateUp()
            }
            else -> {
                // Every action other than 0 and 1, including negative values, lands here and needs
                // a DebitCardDetailsDialogFragment.
                val fragment = fragment as DebitCardDetailsDialogFragment
                fragment.dismiss()
            }
        }
    }
}
