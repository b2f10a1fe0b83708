package app.checkdeposit.listing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reimbursement3.ReimbursementViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing.CheckDepositListingFragment

/** Loads the next page of deposits once the last item is reached, the state is idle and more pages remain. */
class PaginationScrollListener(val fragment: CheckDepositListingFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val targetPos = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Only a settled scroll at the last adapter position loads more. The Idle check stops a
        // second request while one is loading, and hasMore stops requests after the final page.
        if (targetPos == fragment.adapter.deposits.size - 1
            && fragment.viewModel.state.value == ReimbursementViewModel.UiState.Idle
            && fragment.viewModel.hasMore) {
            fragment.viewModel.loadDeposits(false)
        }
    }
}
