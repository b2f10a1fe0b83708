/*
 * Swipe-to-refresh handler for the history list: it clears the spinner at once, then gives the
 * view model a new paging source taken from the fragment's provider.
 */
package app.banking.instantpay

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.TransactionHistoryBinding
import app.history.TransactionHistorySource
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionHistoryFragment

class TransactionHistoryRefreshListener(
    private val binding: TransactionHistoryBinding,
    private val fragment: TransactionHistoryFragment
) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * The provider's result is cast, so anything other than a TransactionHistorySource throws
     * here.
     */
    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        // Reload the history from a fresh paging source
        fragment.viewModel.setPagingSource(
            fragment.pagingSourceProvider.get() as TransactionHistorySource
        )
    }
}
