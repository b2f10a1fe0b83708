/*
 * Creates a day cell's container from its view, then binds it for each day.
 */
package app.calendar.view2

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayViewBinder<T : DayViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
