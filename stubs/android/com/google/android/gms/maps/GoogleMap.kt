// Stands in for play-services-maps' map (GoogleMap, SupportMapFragment, OnMapReadyCallback,
// CameraUpdateFactory, CameraUpdate, UiSettings), which draws inside the Google Play services app
// and so cannot run here. The stand-in map draws nothing: it keeps what the app puts on it (markers,
// circles, the camera position, UI settings, the click listener) and calls back as the served map
// does; markers, circles and click(latLng) let a test see and tap it as a user would.
package com.google.android.gms.maps

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.tan

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

open class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** As with the served fragment, the map arrives later on the main thread, never within this call. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map ?: GoogleMap { view }.also { map = it }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(ready) }
    }

    companion object {
        @JvmStatic
        fun newInstance() = SupportMapFragment()
    }
}

class GoogleMap internal constructor(private val mapView: () -> View?) {
    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    val uiSettings = UiSettings()

    /** The map opens on the whole world, as the served map does. */
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    val markers = ArrayList<Marker>()
    val circles = ArrayList<Circle>()
    private var clickListener: OnMapClickListener? = null

    fun addMarker(options: MarkerOptions): Marker = Marker(options) { markers.remove(it) }.also { markers += it }

    fun addCircle(options: CircleOptions): Circle = Circle(options) { circles.remove(it) }.also { circles += it }

    fun moveCamera(update: CameraUpdate) {
        val view = mapView()
        val screen = Resources.getSystem().displayMetrics
        // Before the map view is laid out, the screen's size stands for it.
        val width = view?.width?.takeIf { it > 0 } ?: screen.widthPixels
        val height = view?.height?.takeIf { it > 0 } ?: screen.heightPixels
        cameraPosition = update.move(cameraPosition, width, height, screen.density)
    }

    /** Nothing is drawn, so the animation ends at once on the new position. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        clickListener = listener
    }

    /** A tap on the map at [latLng]: the click listener hears it, as on the served map. */
    fun click(latLng: LatLng) {
        clickListener?.onMapClick(latLng)
    }
}

class UiSettings internal constructor() {
    var isMapToolbarEnabled = true
    var isIndoorLevelPickerEnabled = true
    var isZoomControlsEnabled = false
}

class CameraUpdate internal constructor(internal val move: (CameraPosition, Int, Int, Float) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { _, _, _, _ -> CameraPosition(latLng, zoom) }

    /** Centres [bounds] at the largest zoom that shows them inside the map less [padding] px on each side. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { _, width, height, density ->
        fun mercatorY(latitude: Double) = ln(tan(PI / 4 + Math.toRadians(latitude) / 2))
        val tile = 256 * density
        val lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360 / 360
        val latSpan = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * PI)
        val zoom = min(
            log2(maxOf(width - 2 * padding, 1) / (tile * lngSpan)),
            log2(maxOf(height - 2 * padding, 1) / (tile * latSpan)),
        )
        CameraPosition(bounds.center, zoom.coerceIn(2.0, 21.0).toFloat())
    }
}
