/*
 * Decides how a clock-out goes on from where the device is relative to the last recorded location.
 * With no recorded location it only fires navigateEvent and stops. Otherwise it reads the current
 * location and compares it with the recorded one through checkLocationWithin at 100f. When that
 * check fails, it fires navigateEvent and a permissionEvent tagged "clock_out". When it passes, it
 * submits the clock-out with the stored comment, manual flag and location.
 */
package app.shiftdetails.handlers

import app.network.error.checkLocationWithin
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsViewModel

class ClockOutLocationCheck(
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
                viewModel.permissionEvent.value = true to "clock_out"
            }

            else -> {
                viewModel.submitWithLocation("clock_out", true, comment, isManual, location)
            }
        }
    }

}
