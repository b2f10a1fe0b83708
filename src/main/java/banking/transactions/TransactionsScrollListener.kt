/*
 * Asks for the next page whenever the scroll state changes with the last adapter row visible, but
 * only while the view model is Idle and reports more pages.
 */
package banking.transactions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing.TransactionsFragment

class TransactionsScrollListener(private val fragment: TransactionsFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // With 20 rows loaded, the last visible position must be 19. An empty adapter gives -1,
        // which equals findLastVisibleItemPosition's no-item value, so a load can still start.
        if (lastVisible == fragment.adapter.transactions.size - 1 &&
            fragment.viewModel().state.value == TransactionsViewModel.ViewState.Idle &&
            fragment.viewModel().hasMore
        ) {
            fragment.viewModel().loadTransactions(false)
        }
    }
}
