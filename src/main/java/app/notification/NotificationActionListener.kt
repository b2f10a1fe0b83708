/*
 * Receives the result of a location lookup for a notification action and starts the matching shift
 * request on the activity's shiftDetailsViewModel. With no location, the activity is dismissed.
 * With a location, the notification type chooses between a live-notification action, selected by
 * activity.actionType, and a clock-in for reminders. Each request is launched in viewModelScope on
 * Dispatchers.IO.
 */
package app.notification

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.NotificationTransparentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.LocationProvider

internal class NotificationActionListener(
    private val activity: NotificationTransparentActivity,
) : LocationProvider.LocationCallback {

    override fun onNoLocation() {
        NotificationTransparentActivity.dismiss(activity)
    }

    override fun onLocation(location: LatLng) {
        val type = activity.notificationType ?: return
        when (type) {
            "live_notification" -> handleLiveNotification(location)
            "CLOCK_IN_REMINDER", "SHIFT_STARTING_REMINDER" -> handleClockInReminder(location)
        }
    }

    private fun handleLiveNotification(location: LatLng) {
        with(activity.shiftDetailsViewModel) {
            // The view model fields are set before any launch, even when actionType is null and
            // the method returns early at the when.
            currentLocation = location
            // A missing typeId becomes an empty shiftId, but the launches below run only when
            // typeId is non-null.
            shiftId = activity.typeId ?: ""
            isLocalMode = false
            when (activity.actionType ?: return) {
                "meal_start" -> {
                    activity.typeId?.let {
                        viewModelScope.launch(Dispatchers.IO) {
                            mealStartClicked(
                                it, false, location,
                            )
                        }
                    }
                }

                "resume" -> {
                    activity.typeId?.let {
                        viewModelScope.launch(Dispatchers.IO) {
                            resumeClicked(it, false, location)
                        }
                    }
                }

                "clock_out" -> {
                    activity.typeId?.let {
                        viewModelScope.launch(Dispatchers.IO) {
                            clockOutClicked(it, false, location)
                        }
                    }
                }
            }
        }
    }

    private fun handleClockInReminder(location: LatLng) {
        // Both stored times are reset to 0 before clocking in; userId falls back to an empty
        // string, while a null typeId skips the call.
        activity.clockInTime = 0
        activity.resumeTime = 0
        activity.typeId?.let {
            val viewModel = activity.shiftDetailsViewModel
            val userId = activity.userId ?: ""
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.clockInClick(it, location, userId, false)
            }
        }
    }
}
