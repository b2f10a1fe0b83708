/*
 * Loads the shifts for one date by sending two repository requests at the same time on the IO
 * dispatcher. One asks for nearby shifts at the view model's location and the other for the
 * off-schedule shift. LoadedState is posted before the requests and IdleState after both finish. A
 * list is published only when both succeed, and otherwise at most one error is posted.
 */
package app.home.actions

import app.network.error.DateTimeUtils as DateUtils
import melvovan.api.ApiResult
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Loads the day's shifts and the off-schedule shift in parallel
class ShiftsLoadLambda(private val viewModel: ShiftViewModel, private val date: Date){
    suspend operator fun invoke(coroutineScope: CoroutineScope){
        viewModel.viewState.postValue(Pair(ShiftViewModel.ViewState.LoadedState, true))
        // Both requests use the same yyyy-MM-dd date string. A null location passes null
        // coordinates through.
        val nearbyDeferred = coroutineScope.async(Dispatchers.IO) {
            val dateString = DateUtils.formatDate(date, "yyyy-MM-dd", false)
            viewModel.repository.getNearbyShifts(viewModel.location?.latitude, viewModel.location?.longitude, dateString, dateString)
        }
        val belteRaDeferred = coroutineScope.async(Dispatchers.IO) {
            viewModel.repository.getBelteRaShift(DateUtils.formatDate(date, "yyyy-MM-dd", false))
        }
        val nearby = nearbyDeferred.await()
        val offline = belteRaDeferred.await()
        viewModel.viewState.postValue(Pair(ShiftViewModel.ViewState.IdleState, true))
        // If nearby fails, only its error is posted and any offline error is dropped. A result
        // that is neither Success nor Error posts nothing.
        when {
            nearby is ApiResult.Success && offline is ApiResult.Success -> {
                viewModel.shiftListEvent.postValue(Pair(viewModel.buildShiftList(nearby.data, offline.data), viewModel.hasUnreadChats))
            }
            nearby is ApiResult.Error -> {
                nearby.exception.dismissible = false
                // Errors cannot be dismissed, and retrying reloads the same date.
                nearby.exception.retryAction = { viewModel.reloadForDate(date) }
                viewModel.navigationEvents.postValue(nearby.exception)
            }
            offline is ApiResult.Error -> {
                offline.exception.dismissible = false
                offline.exception.retryAction = { viewModel.reloadForDate(date) }
                viewModel.navigationEvents.postValue(offline.exception)
            }
        }
    }
}
