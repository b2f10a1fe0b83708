package app.address.ui

import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.profile_setup.address.MapFragment
import n0.r0_2
import ua.h_2

/**
 * A [Function1] that moves the camera to the selected location and replaces the placed marker.
 */
class LatLngSelectedHandler(private val fragment: MapFragment) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        // With no googleMap, the selection is dropped.
        fragment.googleMap?.run {
            b(r0_2.a(latLng, 17f))
            // markerOptions is shared and changed in place, so the latest position stays on it for
            // later calls.
            fragment.markerOptions.h(latLng)
            val newMarker = a(fragment.markerOptions)
            try {
                // Removes the previous marker through its map delegate
                fragment.marker?.let { it.a.zzo() }
            } catch (e: RemoteException) {
                // The rethrow skips the assignment below. fragment.marker then keeps the old
                // reference, and the new one is not tracked.
                throw h_2(e)
            }
            fragment.marker = newMarker
        }
    }
}
