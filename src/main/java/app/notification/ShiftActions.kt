package app.notification

import app.shiftdetails.handlers.NotificationActionCoroutine
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The shift actions a notification button sends (the user tapped it, wherever the app is): each
 * goes through NotificationActionCoroutine, whose answer the invisible screen observes (the new
 * action on pendingAction, or navigateEvent on failure). The backend toggles the meal break on
 * "meal", so meal start and resume send the same action.
 */

suspend fun ShiftDetailsViewModel.mealStartClicked(shiftId: String, isManual: Boolean, location: LatLng) =
    sendNotificationAction(shiftId, "meal", location)

suspend fun ShiftDetailsViewModel.resumeClicked(shiftId: String, isManual: Boolean, location: LatLng) =
    sendNotificationAction(shiftId, "meal", location)

suspend fun ShiftDetailsViewModel.clockOutClicked(shiftId: String, isManual: Boolean, location: LatLng) =
    sendNotificationAction(shiftId, "clock_out", location)

suspend fun ShiftDetailsViewModel.clockInClick(shiftId: String, location: LatLng, userId: String, isManual: Boolean) =
    sendNotificationAction(shiftId, "clock_in", location)

private suspend fun ShiftDetailsViewModel.sendNotificationAction(id: String, action: String, location: LatLng) {
    shiftId = id
    currentLocation = location
    withContext(Dispatchers.Main) { NotificationActionCoroutine(this@sendNotificationAction, id, action, true, location, isLocalMode)() }
}
