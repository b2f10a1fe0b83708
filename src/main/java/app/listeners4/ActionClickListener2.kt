/*
 * Routes a tap to one of three actions picked by an integer code, casting the untyped target to
 * the type that code expects.
 */
package app.listeners4

import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.HepBFormBinding
import com.pelnora.melvovan.ui.main.account.missed_punches.MissedPunchesActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeDocumentFragment

class ActionClickListener2(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as MissedPunchesActivity).onBackPressedDispatcher.onBackPressed()
            1 -> (target as RaiseDisputeDocumentFragment).findNavController().navigateUp()
            else -> (target as HepBFormBinding).radioItem.let {
                // Codes other than 0 and 1 only ever check the radio button; tapping an already
                // checked one leaves it checked.
                if (!it.radioButton.isChecked) {
                    it.radioButton.isChecked = !it.radioButton.isChecked
                }
            }
        }
    }
}
