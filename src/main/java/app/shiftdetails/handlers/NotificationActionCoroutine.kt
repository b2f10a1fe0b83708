/*
 * Sends a shift action straight to the repository, along with the device's time zone abbreviation
 * and the given coordinates. The "notification_action" preference is set to true before the
 * request and cleared only on success, so it stays true after a failed request. On success, the
 * action returned by the server becomes the view model's pendingAction. On error, navigateEvent
 * fires, and the exception gets a retry callback before it is published through errorEvent.
 */
package app.shiftdetails.handlers

import melvovan.api.ApiResult as Result
import androidx.core.content.edit
import app.network.error.getTimeZoneAbbreviation
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel

class NotificationActionCoroutine(
    private val viewModel: ShiftDetailsViewModel,
    private val shiftId: String,
    private val action: String,
    private val fromUser: Boolean,
    private val location: LatLng,
    private val isLocalMode: Boolean
) {
    suspend operator fun invoke() {
        // The flag is written before the network call, so it is already true while the request is
        // in flight.
        viewModel.preferences.sharedPreferences.edit {
            putBoolean("notification_action", true)
        }
        val zone = getTimeZoneAbbreviation()
        val result = viewModel.repository.submitPostAction(
            shiftId, action, fromUser,
            null, location.latitude, location.longitude, zone, isLocalMode
        )
        when (result) {
            is Result.Success -> {
                viewModel.preferences.sharedPreferences.edit {
                    putBoolean("notification_action", false)
                }
                viewModel.pendingAction.value = result.data.action
            }

            is Result.Error -> {
                viewModel.navigateEvent.value = Unit
                // The retry resubmits the same action through submitWithLocation (for the view
                // model's shift) at the same location, so it no longer bypasses the location path.
                result.exception.retryAction = {
                    viewModel.submitWithLocation(
                        action,
                        fromUser,
                        shiftId,
                        isLocalMode,
                        location
                    )
                }
                // retryAction is attached before publishing, so errorEvent observers see the
                // exception with its retry already set.
                viewModel.errorEvent.value = result.exception
            }
        }
    }

}
