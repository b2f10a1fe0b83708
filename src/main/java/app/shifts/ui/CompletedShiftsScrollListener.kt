/*
 * On each scroll state change, requests the next page at the end of the list and updates
 * recentEnabled from the top visible row.
 */
package app.shifts.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CompletedShiftsScrollListener(private val fragment: CompletedShiftsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        fragment.apply {
            val lastVisible = layoutManager.findFirstVisibleItemPosition()
            val lastCompletelyVisibleItem = binding?.completedRv?.layoutManager.let {
                (it as LinearLayoutManager).findLastVisibleItemPosition()
            }

            // Loads the next page once the end of the list is reached
            if (lastCompletelyVisibleItem == adapter.shifts.size - 1) {
                // Both conditions are needed so scroll events during a load start no second fetch;
                // with 20 shifts, showing position 19 triggers it.
                if (viewModel.nextPageLoadStateAlias.value?.first == ShiftSearchViewModel.LoadState.Success && viewModel.hasMoreNextPage) {
                    viewModel.fetchNextPage(false)
                }
            }

            // Returns early with no date filter value; with the filter on, recent is enabled only
            // when position 0 is not the first visible row.
            if (viewModel.dateFilterEnabled.value ?: return) {
                if (lastVisible == 0) {
                    viewModel.recentEnabled.postValue(false)
                } else {
                    viewModel.recentEnabled.postValue(true)
                }
            } else {
                viewModel.recentEnabled.postValue(false)
            }
        }

    }
}
