/*
 * Holds the week-day legend row of a calendar month header and binds its layout once, when the
 * holder is created.
 */
package app.myschedule

import android.view.View
import com.kizitonwose.calendarview.ui.ViewContainer
import app.databinding.LegendBinding

class LegendViewHolder(view: View) : ViewContainer(view) {
    val binding: LegendBinding = LegendBinding.bind(view)
}
