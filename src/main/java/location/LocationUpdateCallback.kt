package location

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import dm.p_2

class LocationUpdateCallback(private val owner: LocationProvider) : ra.d_2() {
    override fun b(result: LocationResult) {
        val location: Location? = p_2.J(result.s)
        // A result with no location is ignored, which leaves the timeout running.
        location?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            owner.callback.onLocation(latLng)
            // Cancelling after reporting keeps the timeout from also calling onNoLocation once a
            // fix has arrived.
            owner.timeoutTimer.cancel()
            owner.locationClient.c(owner.locationCallback)
        }
    }

    @SuppressLint("MissingPermission")
    override fun a(availability: LocationAvailability) {}
}
