/*
 * Requests the next page when scrolling settles on the last item, but only while the view model is
 * Loaded and reports more pages.
 */
package app.listeners3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reimbursement2.ReimbursementViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.TransactionsHistoryFragment

class TransactionsScrollListener(private val fragment: TransactionsHistoryFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).run {
            val lastVisibleItem = findLastVisibleItemPosition()
            val totalItemCount = fragment.adapter.items.size
            // With 20 items, only a last visible position of 19 qualifies; with an empty adapter
            // the target is -1, which findLastVisibleItemPosition returns when nothing is shown.
            if (lastVisibleItem == totalItemCount - 1 && fragment.viewModel().uiState.value == ReimbursementViewModel.ViewState.Loaded &&
                fragment.viewModel().hasMorePages
            ) {
                fragment.viewModel().loadTransactions(isRefresh = false)
            }
        }
    }
}
