/*
 * Submits one shift action for the view model's current shift, along with the current location and
 * timezone abbreviation, and pushes the outcome into the view model's state. On success it records
 * the returned action, marks clock_out through the second value of actionState and reloads the
 * first page. On failure it attaches a retry and publishes the error through locationError.
 */
package app.shifts.ui

import melvovan.api.ApiResult
import app.network.error.getTimeZoneAbbreviation
import app.shifts.ui.ShiftSearchViewModel.LoadState

suspend fun ShiftActionCoroutine(
    viewModel: ShiftSearchViewModel, 
    action:String, force:Boolean,
    userId:String
) {

    val timezone = getTimeZoneAbbreviation()
    // Loading is shown while the request runs and is reset to Idle on both outcomes.
    viewModel.firstPageLoadState.value = LoadState.Loading to false

    val result = viewModel.repository.submitPostAction(
        viewModel.shiftId,
        action,
        force,
        userId,
        viewModel.currentLocation.latitude,
        viewModel.currentLocation.longitude,
        timezone,
        viewModel.shiftAssigned
    )

    when (result) {
        is ApiResult.Success -> {
            viewModel.firstPageLoadState.value = LoadState.Idle to false
            viewModel.selectedAction.value = result.data.action
            if (action != "clock_out") {
                viewModel.preferences.notificationAuthToken = viewModel.preferences.authToken
                viewModel.preferences.notificationUserId = result.data.action.userId

                viewModel.actionState.value = result.data.action to false
            } else {
                viewModel.actionState.value = result.data.action to true

            }
            viewModel.fetchFirstPage(true)
        }
        is ApiResult.Error -> {
            // Retry relaunches the request with the same action, force flag and userId.
            result.exception.onRetry = {
                ShiftSearchViewModel.launchSearch(viewModel, action, force, userId)
            }
            viewModel.firstPageLoadState.value = LoadState.Idle to false
            viewModel.clearTrigger.value = Unit

            viewModel.locationError.value = result.exception
        }
    }
}
