/*
 * Binds one day cell. On its first call it asks the configured binder to wrap dateView. On every
 * call it tags the view with the date's hash, then either shows and binds the view or hides it.
 */
package app.calendar.view2

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

class DayViewController(@JvmField val config: DayConfig) {
    var day: CalendarDay? = null
    lateinit var dateView: View

    lateinit var viewContainer: DayViewContainer

    fun bindDay(day: CalendarDay?) {
        this.day = day
        if (!::viewContainer.isInitialized) {
            // dateView must be assigned before the first bindDay, or this lateinit read throws.
            viewContainer = config.viewBinder.create(dateView)
        }

        // The view is tagged with the hash of the bound date (0 for an empty cell).
        val calendarDateId: Int = day?.date.hashCode()
        // The tag is written only when it changes, so rebinding the same date leaves it alone.
        if (viewContainer.view.tag != calendarDateId) {
            viewContainer.view.tag = calendarDateId
        }

        if (day != null) {
            if (viewContainer.view.visibility != View.VISIBLE) {
                viewContainer.view.visibility = View.VISIBLE
            }
            config.viewBinder.bind(viewContainer, day)
        } else {
            // For a null day the view is set to GONE so it takes no space, and bind is skipped.
            if (viewContainer.view.visibility != View.GONE) {
                viewContainer.view.visibility = View.GONE
            }
        }
    }
}
