/*
 * Casts a view to TextView for mapping layout children; a child of any other type throws
 * ClassCastException.
 */
package app.myschedule

import android.view.View
import android.widget.TextView

object ViewToTextFunction : (View) -> TextView {
    override fun invoke(view: View): TextView {
        return view as TextView
    }
}
