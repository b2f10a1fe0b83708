/*
 * Applies the same location gate as ClockOutLocationCheck to a meal action. With no recorded
 * location it only fires navigateEvent and returns. Otherwise it compares the current location
 * with the recorded one through checkLocationWithin at 100f.
 */
package app.shiftdetails.handlers

import app.network.error.checkLocationWithin
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel

class MealLocationCheck(
    private val viewModel: ShiftDetailsViewModel,
    private val comment: String,
    private val isManual: Boolean,
    private val location: LatLng?
) {
    suspend operator fun invoke() {
        if (viewModel.lastLocationDetails == null) {
            viewModel.navigateEvent.value = Unit
            return
        }
        val currentLocation = viewModel.getCurrentLocation()
        val lastLocation = LatLng(
            viewModel.lastLocationDetails?.latitude ?: 0.0,
            viewModel.lastLocationDetails?.longitude ?: 0.0
        )
        when {
            // Too far from the recorded location: ask the user before going on
            !checkLocationWithin(lastLocation, currentLocation, 100f).first -> {
                viewModel.navigateEvent.value = Unit
                // The failed check is tagged "resume", not "meal", so the permission handler
                // receives that key.
                viewModel.permissionEvent.value = true to "resume"
            }

            else -> {
                // In range, "meal" goes out with false, whereas MealSubmitCoroutine sends "meal"
                // with true.
                viewModel.submitWithLocation("meal", false, comment, isManual, location)
            }
        }
    }

}
