/*
 * Watches scroll state changes of the applied shifts list to request the next page and to update
 * the view model's recentEnabled flag. On each state change it reads the first and last visible
 * positions. It asks the view model for more data when the last adapter item is visible, loading
 * is idle and more pages exist. It then sets recentEnabled from the date filter state.
 */
package app.shifts.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(private val fragment: AppliedShiftsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val firstVisibleItem =
            fragment.layoutManager.findFirstVisibleItemPosition()
        // The cast throws if the binding is null or the list uses a different layout manager type.
        val lastVisibleItem =
            (fragment.binding?.recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Load the next page once the end of the list is reached and no load is running
        val shouldPaginate =
            lastVisibleItem == fragment.adapter.shifts.size - 1 &&
                    fragment.viewModel.firstPageLoadStateAlias.value?.first == ShiftSearchViewModel.LoadState.Idle &&
                    fragment.viewModel.hasMoreFirstPage

        if (shouldPaginate) {
            fragment.viewModel.fetchFirstPage(false)
        }
        // With the date filter on, recentEnabled is true once the list has scrolled past the first
        // item; off forces it to false; a null value leaves it unchanged.
        when (fragment.viewModel.dateFilterEnabled.value) {
            true -> {
                fragment.viewModel.recentEnabled.postValue(firstVisibleItem != 0)
            }

            false -> {
                fragment.viewModel.recentEnabled.postValue(false)
            }

            else -> {}
        }
    }
}
