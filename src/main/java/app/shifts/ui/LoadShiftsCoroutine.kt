/*
 * Fetches one page of shift search results for a ShiftSearchViewModel and publishes the outcome
 * through the view model's LiveData fields. It reads the filter model, sort option, search query
 * and page counter from the view model, then calls the repository. On success it advances the page
 * counter when a next page exists and posts the load state, total count and items. On failure it
 * posts the error with a retry hook. Every posted pair carries a flag that is true when the
 * request was for a page after the first.
 */
package app.shifts.ui

import melvovan.api.ApiResult
import app.network.error.DateTimeUtils
import java.util.Calendar

suspend fun loadShiftsCoroutine(
    resetPaging: Boolean,
    viewModelRef: ShiftSearchViewModel,
    selectedDateStr: String?
) {
    // Resetting to page 1 starts a fresh search, so the flag in every pair posted below becomes
    // false.
    if (resetPaging) {
        viewModelRef.firstPageNumber = 1
    }

    viewModelRef.loadState.postValue(
        Pair(ShiftSearchViewModel.LoadState.Loading, viewModelRef.firstPageNumber != 1)
    )
    // A non-empty caller date wins; otherwise the view model's selected date, or today when none
    // is set, is formatted as yyyy-MM-dd. The same string is passed as both range bounds, so the
    // search covers a single day.
    val formattedDate =
        if (!selectedDateStr.isNullOrEmpty()) {
            selectedDateStr
        } else {
            val selectedCalendar = viewModelRef.selectedDate.value?.first ?: Calendar.getInstance()
            DateTimeUtils.formatDate(selectedCalendar.time, "yyyy-MM-dd", false)
        }

    // The sort labels "Most recent" and "Nearest first" map to "date" and "distance"; any other
    // label, or no selection, sorts by "rate".
    when (val result = viewModelRef.repository.searchPagedShifts(
        viewModelRef.filterModel.distance,
        viewModelRef.filterModel.lat,
        viewModelRef.filterModel.lng,
        viewModelRef.filterModel.lowestRate,
        viewModelRef.filterModel.highestRate,
        formattedDate,
        formattedDate,
        viewModelRef.filterModel.jobTitle?.id,
        when (viewModelRef.sortOption.value?.first) {
            "Most recent" -> "date"
            "Nearest first" -> "distance"
            else -> "rate"
        },
        viewModelRef.searchQuery,
        viewModelRef.filterModel.shiftPayType,
        viewModelRef.firstPageNumber
    )) {
        is ApiResult.Success -> {
            // Whether this response belongs to a page after the first, taken before the page number advances
            val isNextPage = viewModelRef.firstPageNumber != 1
            viewModelRef.loadState.postValue(
                Pair(ShiftSearchViewModel.LoadState.Idle, isNextPage)
            )
            viewModelRef.nextPageAvailable = result.data.data.next != null
            // The counter advances only when the response has a next link. For example, after page
            // 3 returns with next null, the counter stays at 3 and nextPageAvailable is false.
            if (viewModelRef.nextPageAvailable) {
                viewModelRef.firstPageNumber++
            }
            viewModelRef.firstPageRequestCount.postValue(result.data.data.count)
            viewModelRef.nearbyShifts.postValue(
                Pair(result.data.data.data, isNextPage)
            )
        }

        is ApiResult.Error -> {
            viewModelRef.loadState.postValue(
                Pair(ShiftSearchViewModel.LoadState.Idle, viewModelRef.firstPageNumber != 1)
            )
            // onRetry reruns the search through searchShifts with the same date string and true.
            result.exception.apply {
                retryable = false
                onRetry = {
                    viewModelRef.searchShifts(selectedDateStr, true)
                }
            }.also {
                viewModelRef.firstPageError.postValue(it)
            }
        }
    }
}
