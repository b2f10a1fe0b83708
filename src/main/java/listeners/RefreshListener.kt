package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.TransactionsFragmentBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing.TransactionsFragment

/**
 * Swipe-to-refresh on the bank transactions list: stops the spinner and reloads from the first page.
 */
class RefreshListener(
    private val binding: TransactionsFragmentBinding,
    private val fragment: TransactionsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.refresh.isRefreshing = false
        fragment.viewModel.loadTransactions(true)
    }
}
