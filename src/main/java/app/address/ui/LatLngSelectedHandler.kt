package app.address.ui

import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.profile_setup.address.MapFragment
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * A [Function1] that moves the camera to the selected location and replaces the placed marker.
 */
class LatLngSelectedHandler(owner: MapFragment) : (LatLng) -> Unit {
    private val fragment = owner
    override fun invoke(latLng: LatLng) {
        // With no googleMap, the selection is dropped.
        fragment.googleMap?.run {
            animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
            // markerOptions is shared and changed in place, so the latest position stays on it for
            // later calls.
            fragment.markerOptions.position(latLng)
            val newMarker = addMarker(fragment.markerOptions)
            // Removes the previous marker
            fragment.marker?.remove()
            fragment.marker = newMarker
        }
    }
}
