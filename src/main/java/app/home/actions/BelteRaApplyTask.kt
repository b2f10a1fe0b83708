/*
 * Formats the view model's selected date as yyyy-MM-dd, marks the view as loading and asks the
 * repository for a shift applicant using that date and the view model's last message, shift date
 * and token. On success the returned position id is stored and ClockInCoroutine starts on the IO
 * dispatcher. On failure the view goes back to idle and the exception is posted as a navigation
 * event.
 */
package app.home.actions

import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import app.network.error.DateTimeUtils as DateUtils
import kotlinx.coroutines.launch

class BelteRaApplyTask(private val viewModel: ShiftViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val date = viewModel.selectedDate
        val formattedDate = DateUtils.formatDate(date, "yyyy-MM-dd", false)
        viewModel.viewState.postValue(ShiftViewModel.ViewState.LoadedState to true)
        // The last three arguments go through string templates, so any of them that is null is
        // sent as the text "null".
        when (val result = viewModel.repository.getBelteRaShiftApplicant(
            formattedDate,
            "${viewModel.lastMessage}",
            "${viewModel.lastShiftDate}",
            "${viewModel.lastToken}"
        )) {
            is ApiResult.Success -> {
                viewModel.conversationSid = result.data.shiftPositionId
                viewModel.displayText = result.data.shiftPositionId
                viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { ClockInCoroutine(viewModel).run() }
            }

            is ApiResult.Error -> {
                viewModel.viewState.postValue(ShiftViewModel.ViewState.IdleState to true)
                viewModel.navigationEvents.postValue(result.exception)
            }

        }
    }


}
