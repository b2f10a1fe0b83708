package handlers

import android.view.View
import app.banking.debitcard.updateLimitAction
import app.databinding.DebitCardBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment

/**
 * Saves the daily transactions limit typed in its edit field. kind is the caller's listener id;
 * this listener has the one action.
 */
class SaveDailyLimitClickListener(
    private val kind: Int,
    private val binding: DebitCardBinding,
    private val fragment: MelvovanBankDebitCardFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val limit = binding.setDailyTransactionsLimit.limitValue.text.toString()
        updateLimitAction(fragment.viewModel, limit)
        fragment.hideKeyboard()
    }
}
