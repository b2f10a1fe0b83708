/*
 * Sends the typed limit to setDebitLimitAction and then hides the keyboard.
 */
package app.banking.debitcard

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import app.databinding.DebitCardBinding

class SaveLimitClickListener(
    private val binding: DebitCardBinding, private val fragment: MelvovanBankDebitCardFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            // Qualified with this listener's binding, because inside with(fragment) a bare binding
            // would resolve to the fragment's own.
            val limit = this@SaveLimitClickListener.binding.limitSection.limitInput.text.toString()
            setDebitLimitAction(viewModel, limit)
            // Runs at once, since setDebitLimitAction only launches a coroutine and returns.
            fragment.hideKeyboard()
        }
    }

}
