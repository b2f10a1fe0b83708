/*
 * On each change of scroll state, loads the next page of shifts when the last item is visible, the
 * view model is idle and another page is available. While the date filter is on, it also sets the
 * recent flag from the first visible position.
 */
package app.shifts.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.formatDate

class ShiftsScrollListener(private val fragment: BrowseFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (lastVisibleItem == fragment.adapter.shifts.size - 1) {
            val loadingState = fragment.viewModel.loadStateAlias.value
            if (loadingState?.first == ShiftSearchViewModel.LoadState.Idle && fragment.viewModel.nextPageAvailable) {
                // The search date is the selected tab's date formatted as yyyy-MM-dd. Without a
                // binding, the previous dateString is sent unchanged.
                fragment.binding?.let { binding ->
                    fragment.dateString =
                        fragment.currentlyVisibleDates[binding.tabLayout.selectedTabPosition]
                            .toString().formatDate("yyyy-MM-dd")
                }
                fragment.viewModel.searchShifts(fragment.dateString, false)
            }
        }
        val visibleDateFilter = fragment.viewModel.dateFilterEnabled.value
        visibleDateFilter?.let {
            if (visibleDateFilter) {
                // Position 0 means the list is scrolled to the top, so recent is turned off. Any
                // other position turns it on.
                if (position == 0) {
                    fragment.viewModel.recentEnabled.postValue(false)
                } else {
                    fragment.viewModel.recentEnabled.postValue(true)
                }
            } else {
                fragment.viewModel.recentEnabled.postValue(false)
            }
        }
    }
}
