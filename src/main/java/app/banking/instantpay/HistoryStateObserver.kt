/*
 * Passes each new batch of paged transaction history to the fragment's adapter, with submission
 * tied to the fragment's lifecycle.
 */
package app.banking.instantpay

import androidx.paging.PagingData
import com.pelnora.melvovan.data.model.TransactionHistory
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionHistoryFragment

class HistoryStateObserver(
    private val fragment: TransactionHistoryFragment
) : (PagingData<TransactionHistory>) -> Unit {

    override fun invoke(state: PagingData<TransactionHistory>) {
        fragment.adapter.submitData(fragment.lifecycle, state)
    }
}
