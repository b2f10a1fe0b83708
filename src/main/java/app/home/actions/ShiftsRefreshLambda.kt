/*
 * Reloads only the nearby shifts for one date and builds the list with no off-schedule shift. A
 * failure posts a non-dismissible error whose retry reloads that date.
 */
package app.home.actions

import app.network.error.DateTimeUtils as DateUtils
import melvovan.api.ApiResult
import java.util.Date

class ShiftsRefreshLambda(private val viewModel: ShiftViewModel, private val date: Date){
    suspend operator fun invoke(){
        val dateString = DateUtils.formatDate(date, "yyyy-MM-dd", false)
        viewModel.viewState.postValue(Pair(ShiftViewModel.ViewState.LoadedState, true))
        val result = viewModel.repository.getNearbyShifts(
            viewModel.location?.latitude,
            viewModel.location?.longitude,
            dateString,
            dateString
        )
        // IdleState is posted only in these two branches. Any other result type leaves the view in
        // LoadedState.
        if (result is ApiResult.Success) {
            viewModel.viewState.postValue(Pair(ShiftViewModel.ViewState.IdleState, true))
            viewModel.shiftListEvent.postValue(Pair(viewModel.buildShiftList(result.data, null), viewModel.hasUnreadChats))
        } else if (result is ApiResult.Error) {
            viewModel.viewState.postValue(Pair(ShiftViewModel.ViewState.IdleState, true))
            result.exception.dismissible = false
            result.exception.retryAction = { viewModel.reloadForDate(date); Unit }
            viewModel.navigationEvents.postValue(result.exception)
        }
    }
}
