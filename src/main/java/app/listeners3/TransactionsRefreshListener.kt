/*
 * On a pull to refresh, the spinner stops at once and the list is hidden before a reload with
 * isRefresh set to true, so TransactionListUpdater's show-only rule applies again to the next
 * list.
 */
package app.listeners3

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.TransactionsHistoryFragment
import app.databinding.FragmentTransactionsHistoryBinding

class TransactionsRefreshListener(
    private val binding: FragmentTransactionsHistoryBinding,
    private val fragment: TransactionsHistoryFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        binding.run {
            swipeRefresh.isRefreshing = false
            transactionRv.visibility = View.GONE
            fragment.viewModel().loadTransactions(isRefresh = true)
        }
    }
}
