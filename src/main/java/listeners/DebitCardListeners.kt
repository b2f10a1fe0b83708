package listeners

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment

/** Opens the physical card request: the debit card branch of the shared listener. */
typealias PhysicalCardClickListener = app.listeners4.ActionClickListener3

/** Puts the cash withdrawal limit into edit mode: the DebitCardBinding branch of the shared listener. */
typealias EditCashLimitClickListener = app.listeners4.MultiActionClickListener

/** Puts the daily transactions limit into edit mode: the DebitCardBinding branch of the shared listener. */
typealias EditDailyLimitClickListener = app.listeners4.ViewClickListener

/**
 * Expands or collapses the daily transactions limit section. kind is the caller's listener id;
 * this listener has the one action.
 */
class DailyLimitLayoutClickListener(
    private val fragment: MelvovanBankDebitCardFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // updateDailyTransactionsLimit reads the flag as already flipped.
        fragment.viewModel.isDailyTransactionsExpanded = !fragment.viewModel.isDailyTransactionsExpanded
        fragment.updateDailyTransactionsLimit()
    }
}
