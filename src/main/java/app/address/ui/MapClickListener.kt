/*
 * On each map tap, moves the single marker to the tapped point by mutating the fragment's shared
 * markerOptions, then reports the point to the view model.
 */
package app.address.ui

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.ui.profile_setup.address.MapFragment

class MapClickListener(
    private val fragment: MapFragment,
    private val map: GoogleMap,
) : GoogleMap.OnMapClickListener {
    override fun onMapClick(lng: LatLng) {
        fragment.binding?.searchView?.clearFocus()

        fragment.hideKeyboard()

        fragment.markerOptions.position(lng)
        // The new marker is added before the old one is removed, and then it is stored as the
        // fragment's marker.
        val newMarker = map.addMarker(fragment.markerOptions)
        fragment.marker?.remove()
        fragment.marker = newMarker
        fragment.getViewModel().onLocationPicked(lng)
    }

}
