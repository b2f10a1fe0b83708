/*
 * Handles a tap on one day cell built by CalendarDayBinder; taps on days outside the shown month
 * do nothing.
 */
package app.myschedule

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.pelnora.melvovan.data.model.MyScheduleCalendarMonth
import java.time.LocalDate

class DayClickListener(
    val day: CalendarDay,
    val binder: CalendarDayBinder,
    val dayData: MyScheduleCalendarMonth.Day?,
    val selectDate: (LocalDate) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (day.owner == DayOwner.THIS_MONTH) {
            // Assigned before the callback runs, so the callback can already read the tapped day's
            // data, which is null if that day has no entry.
            binder.selectedDay = dayData
            selectDate(day.date)
        }
    }
}
