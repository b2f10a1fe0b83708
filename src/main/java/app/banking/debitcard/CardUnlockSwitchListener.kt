/*
 * Passes the switch state to the view model as the foreign transaction control, so switching it on
 * allows those transactions and switching it off blocks them.
 */
package app.banking.debitcard

import android.widget.CompoundButton
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment

class CardUnlockSwitchListener(private val fragment: MelvovanBankDebitCardFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(fragment) {
            // Nothing is sent until a card has loaded, so a flip made before then is dropped.
            val card = viewModel.cardLive.value ?: return
            // International transactions are allowed only while the toggle is on.
            viewModel.updateCardControl("allow_foreign_transactions", isChecked)
        }
    }

}
