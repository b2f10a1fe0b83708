/*
 * Sends one clock action for the current shift and turns the outcome into LiveData updates on the
 * view model. run posts a loading state with shimmer, then submits the action with the device
 * location. On success it posts the idle state and the returned action, then posts a result event
 * whose flag is true only for clock_out. On error it posts the idle state and forwards the
 * exception to navigationEvents.
 */
package app.home.actions

import melvovan.api.ApiResult as Result
import app.network.error.getTimeZoneAbbreviation

class ClockActionCoroutine(
    private val viewModel: ShiftViewModel,
    private val action: String,
    private val isForce: Boolean,
    private val shouldNavigate: Boolean,
    private val reason: String?
) {
    suspend fun run() {
        val timeZone = getTimeZoneAbbreviation()
        // postValue is used for every update here because run can execute off the main thread, for
        // example on Dispatchers.IO when ClockInCoroutine launches it.
        viewModel.viewState.postValue(Pair(ShiftViewModel.ViewState.LoadedState, true))
        
        // No request is made while the location is unknown
        val result = viewModel.location?.let { loc ->
            viewModel.repository.submitPostAction(
                sid = if (isForce) viewModel.displayText ?: "" else viewModel.conversationSid ?: "",
                action = action,
                navigate = shouldNavigate,
                reason = reason,
                lat = loc.latitude,
                lng = loc.longitude,
                timezone = timeZone,
                initialLoadFinished = viewModel.isInitialLoad
            )
        }

        // When location is null, result is null and nothing more is posted, so the loading state
        // set above stays in place.
        when (result) {
            is Result.Success -> {
                viewModel.viewState.postValue(Pair(ShiftViewModel.ViewState.IdleState, true))
                // clockStatusChanged is raised only when auto-scroll is off.
                if (!viewModel.shouldAutoScroll) {
                    viewModel.clockStatusChanged.postValue(true)
                }
                val actionData = result.data
                viewModel.currentAction.postValue(actionData.action)
                
                // Every action other than clock_out takes the else branch, which stores the
                // current time as the clock-in time and stores the returned user id.
                if (action == "clock_out") {
                    viewModel.actionResultEvent.postValue(Pair(actionData.action, true))
                    viewModel.clearListBeforeUpdate = true
                } else {
                    val preferences = viewModel.preferences
                    preferences.setClockInTime(preferences.getCurrentTime())
                    viewModel.preferences.setClockInUserId(actionData.action.userId)
                    viewModel.actionResultEvent.postValue(Pair(actionData.action, false))
                }
            }
            is Result.Error -> {
                viewModel.viewState.postValue(Pair(ShiftViewModel.ViewState.IdleState, true))
                viewModel.navigationEvents.postValue(result.exception)
            }
            null -> {}
        }
    }
}
