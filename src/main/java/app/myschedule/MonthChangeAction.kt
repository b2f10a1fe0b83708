/*
 * Handles a newly received calendar month. It picks which of its days becomes selected, gives the
 * calendar binder that month's days and redraws the calendar. It then has the activity select a
 * date.
 */
package app.myschedule

import com.pelnora.melvovan.data.model.MyScheduleCalendarMonth
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity
import app.databinding.MyScheduleBinding
import java.time.YearMonth

class MonthChangeAction(
    private val binding: MyScheduleBinding,
    private val activity: MyScheduleActivity
) : (MyScheduleCalendarMonth) -> Unit {

    override fun invoke(month: MyScheduleCalendarMonth) {
        val calendarBinder = activity.customDayBinderAdapter
        val calendarMonth = calendarBinder.calendarMonth
        val currentSelectedDate = calendarBinder.selectedDate
        // A selection outside the shown month moves to the first day of that month
        if (calendarMonth != null && currentSelectedDate != null &&
            calendarMonth.yearMonth != YearMonth.from(currentSelectedDate)
        ) {
            // The selected day and the day list are both keyed to day 1 of the binder's month, so
            // a selection left in another month lands on that month's first day.
            calendarBinder.selectedDay =
                month.getDayOfMonthByNo(
                    1,
                    calendarMonth.yearMonth.atDay(1)
                )
            calendarBinder.days = month.getDaysOfMonth(calendarMonth.yearMonth.atDay(1))
        } else {
            // This branch also runs when the binder month or the selected date is null; with no
            // selection, today's day number is used, e.g. today the 9th gives day 9.
            calendarBinder.selectedDay =
                month.getDayOfMonthByNo(
                    currentSelectedDate?.dayOfMonth ?: calendarBinder.today.dayOfMonth,
                    calendarBinder.selectedDate
                )
            calendarBinder.days = month.getDaysOfMonth(calendarBinder.selectedDate)
        }
        // Redraws only after both the selected day and the days are replaced, so the calendar
        // shows them together.
        binding.calendarView.notifyCalendarChanged()

        // The current month selects today; any other month selects its first day, taken from the
        // activity's calendarMonth rather than the received month.
        activity.selectDate(
            if (activity.currentMonth == activity.calendarMonth.yearMonth)
                activity.today
            else
                activity.calendarMonth.yearMonth.atDay(1)
        )
    }
}
