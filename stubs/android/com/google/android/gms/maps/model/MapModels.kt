// Stands in for play-services-maps' model classes (LatLng, LatLngBounds, CameraPosition, markers,
// circles, bitmap descriptors), which come in the same artifact as the map that cannot run here
// (see ../GoogleMap.kt). They hold the values the app sets.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The coordinates are kept exactly as passed, whereas the served LatLng clamps latitude to -90..90
 * and wraps longitude into -180..180.
 */
@Parcelize
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Parcelable

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    /**
     * The average of the corner longitudes, whereas for bounds that cross the antimeridian
     * (southwest longitude above northeast) the served class adds 360 first.
     */
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng) = apply { points += point }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }),
            )
        }
    }
}

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class BitmapDescriptor internal constructor(val bitmap: Bitmap?, val hue: Float)

object BitmapDescriptorFactory {
    const val HUE_RED = 0f

    /** The standard red pin. */
    @JvmStatic
    fun defaultMarker() = BitmapDescriptor(null, HUE_RED)

    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image, HUE_RED)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var anchorU = 0.5f
        private set
    var anchorV = 1f
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }

    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
}

class Marker internal constructor(options: MarkerOptions, private val onRemove: (Marker) -> Unit) {
    var position: LatLng = requireNotNull(options.position) { "latlng cannot be null - a position is required." }
    val icon = options.icon
    val anchorU = options.anchorU
    val anchorV = options.anchorV

    /** Takes the marker off its map. */
    fun remove() = onRemove(this)
}

class CircleOptions {
    var center: LatLng? = null
        private set
    var radius = 0.0
        private set
    var fillColor = 0
        private set
    var strokeColor = 0xFF000000.toInt()
        private set
    var strokeWidth = 10f
        private set

    fun center(latLng: LatLng) = apply { center = latLng }

    fun radius(meters: Double) = apply { radius = meters }

    fun fillColor(color: Int) = apply { fillColor = color }

    fun strokeColor(color: Int) = apply { strokeColor = color }

    fun strokeWidth(width: Float) = apply { strokeWidth = width }
}

class Circle internal constructor(options: CircleOptions, private val onRemove: (Circle) -> Unit) {
    val center: LatLng = requireNotNull(options.center) { "center cannot be null" }
    val radius = options.radius
    val fillColor = options.fillColor
    val strokeColor = options.strokeColor
    val strokeWidth = options.strokeWidth

    fun remove() = onRemove(this)
}
