/*
 * Centres the fragment's GoogleMap on a LatLng with an animated move at zoom 17 and swaps its
 * marker to that point; while map is null the call does nothing.
 */
package app.address.handlers

import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.user_profile_setup.add_address.LocateAddressFragment
import com.google.android.gms.maps.CameraUpdateFactory

class MapCameraMoveHandler(private val fragment: LocateAddressFragment) :
    (LatLng) -> Unit {

    override fun invoke(latLng: LatLng) {
        fragment.map?.let { googleMap ->
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    17f
                )
            )
            // markerOptions is changed in place, so later markers start from this position too.
            fragment.markerOptions.position(latLng)

            val mark = googleMap.addMarker(fragment.markerOptions)
            fragment.marker?.let { oldMarker ->
                // Takes the previous marker off the map
                oldMarker.remove()
            }
            fragment.marker = mark
        }
    }
}
