/*
 * A function object that casts any View to TextView, throwing ClassCastException for other view
 * types.
 */
package app.shifts.ui

import android.view.View
import android.widget.TextView

object ToTextViewFunction : (View) -> TextView {
    override fun invoke(v: View): TextView {
        return v as TextView
    }
}
