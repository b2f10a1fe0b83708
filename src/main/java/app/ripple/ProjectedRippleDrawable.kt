/*
 * A framework ripple with a black color that gets a color drawable mask only when bounded. An
 * unbounded instance reports itself as projected only while its dirty bounds are being computed,
 * and isProjected returns false at all other times.
 */
package app.ripple

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import androidx.compose.ui.graphics.Color as ComposeColor

internal class ProjectedRippleDrawable(
    private val bounded: Boolean
) : RippleDrawable(
    ColorStateList.valueOf(Color.BLACK),
    null,
    if (bounded) ColorDrawable(-1) else null
) {

    // flag for force projection
    private var projected = false

    /**
     * Forwards to RippleDrawable.setRadius for any ripple drawable, not only this class.
     */
    object RadiusSetter {
        fun setRadius(d: RippleDrawable, radius: Int) {
            d.setRadius(radius)
        }
    }

    override fun getDirtyBounds(): Rect {
        // unbounded ripples report themselves as projected while their dirty bounds are computed
        if (!bounded) {
            projected = true
        }
        val dirtyBounds = super.getDirtyBounds()
        // The flag is reset after every call, bounded or not, so the projected state never
        // outlasts getDirtyBounds.
        projected = false
        return dirtyBounds
    }

    override fun isProjected(): Boolean {
        return projected
    }

    /**
     * Neither this field nor radius is read inside this class.
     */
    var colorProvider: ComposeColor? = null

    var radius: Int? = null
}
