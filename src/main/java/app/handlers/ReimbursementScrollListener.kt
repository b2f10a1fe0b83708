/*
 * Scroll listener that requests the next page of reimbursements when a scroll state change happens
 * while the last item is visible.
 */
package app.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.ReimbursementListFragment
import reimbursement.ReimbursementViewModel

class ReimbursementScrollListener(
    private val fragment: ReimbursementListFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // All three conditions must hold. The last visible position must equal the last index
        // (position 19 with 20 items), the state must be Idle so that no second request starts
        // during Loading, and hasNextPage must be true.
        if (lastVisiblePosition == fragment.adapter.items.size - 1 &&
            fragment.viewModel.uiState.value == ReimbursementViewModel.UiState.Idle &&
            fragment.viewModel.hasNextPage
        ) {
            fragment.viewModel.loadReimbursements(false)
        }
    }
}
