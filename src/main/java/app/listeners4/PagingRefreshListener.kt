/*
 * Swipe-to-refresh handler for the shift list. It clears the date filter, hands the view model a
 * new paging source from the provider, and hides the spinner at once instead of waiting for the
 * reload.
 */
package app.listeners4

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.CymeVioShiftsBinding
import app.history.CymeVioShiftSource

class PagingRefreshListener(
    val owner: CymeVioShiftsFragment,
    val binding: CymeVioShiftsBinding,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.viewModel.filterDate = null
        // The provider's result is cast to CymeVioShiftSource, and any other source type throws.
        owner.viewModel.setPagingRequest(owner.pagingSourceProvider.get() as CymeVioShiftSource)
        binding.swipeRefresh.isRefreshing = false
    }
}
