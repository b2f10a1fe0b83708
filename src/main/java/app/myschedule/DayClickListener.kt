package app.myschedule

import android.view.View
import calendar.CalendarDay
import calendar.DayType
import com.pelnora.melvovan.data.model.MyScheduleCalendarMonth
import java.time.LocalDate

class DayClickListener(
    val day: CalendarDay,
    val binder: CalendarDayBinder,
    val dayData: MyScheduleCalendarMonth.Day?,
    val selectDate: (LocalDate) -> Unit
) : View.OnClickListener {
    /**
     * Clicks on days from adjacent months are ignored; only days of the shown month update the
     * selection.
     */
    override fun onClick(view: View) {
        if (day.type == DayType.THIS_MONTH) {
            binder.selectedDay = dayData
            selectDate(day.date)
        }
    }
}
