/*
 * Arc drawable base; center is lateinit, so reading it unset throws.
 */
package app.progress

import android.graphics.PointF
import android.graphics.drawable.Drawable

abstract class BaseArcDrawable : Drawable() {
    lateinit var center: PointF
}
