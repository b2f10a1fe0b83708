/*
 * Sets the thumb drawable's bounds to a point on the ring at the angle matching progress, once on
 * construction and again on each placeThumb call.
 */
package app.progress

import android.graphics.PointF
import android.graphics.drawable.Drawable

class ThumbPlacer(
    private val center: PointF,
    progress: Float,
    private val gapAngle: Float,
    private val thumbRadius: Float,
    private val thumb: Drawable
) {

    init {
        placeThumb(progress)
    }

    fun placeThumb(progress: Float) {
        val min = Math.min(center.x, center.y)
        // Angle along the arc, converted from degrees to radians
        val angle = ((360 - 2 * gapAngle) * progress + gapAngle) * 0.0174533
        // Angle zero puts the thumb straight below the center and angles grow clockwise on screen;
        // the distance is the smaller center coordinate minus thumbRadius.
        val x = center.x - Math.sin(angle) * (min - thumbRadius)
        val y = center.y + Math.cos(angle) * (min - thumbRadius)
        thumb.setBounds(
            (x - thumbRadius).toInt(),
            (y - thumbRadius).toInt(),
            (x + thumbRadius).toInt(),
            (y + thumbRadius).toInt()
        )
    }
}
