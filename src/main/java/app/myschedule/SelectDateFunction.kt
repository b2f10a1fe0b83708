/*
 * Function object that passes a chosen date straight to the activity's selectDate, usable wherever
 * a (LocalDate) -> Unit is expected, such as CalendarDayBinder's onDateSelected.
 */
package app.myschedule

import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity
import java.time.LocalDate

internal class SelectDateFunction(private val activity: MyScheduleActivity) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        activity.selectDate(date)
    }
}
