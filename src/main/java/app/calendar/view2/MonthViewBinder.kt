/*
 * Creates a month header or footer container, then binds it for each month.
 */
package app.calendar.view2

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthViewBinder<T : DayViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
