/*
 * Turns the first usable update into a LatLng for LocationProvider's callback and then ends the
 * attempt.
 */
package location

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.location.LocationCallback

class LocationUpdateCallback(private val owner: LocationProvider) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        // The last entry of each batch is taken; an empty batch reports nothing and leaves the
        // timeout running.
        val location: Location? = result.locations.lastOrNull()
        location?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            owner.callback.onLocation(latLng)
            // Cancelling the timer stops its onFinish from also reporting no location after this
            // fix.
            owner.timeoutTimer.cancel()
            owner.locationClient.removeLocationUpdates(owner.locationCallback)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onLocationAvailability(availability: LocationAvailability) {}
}
