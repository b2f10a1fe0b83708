/*
 * Click handler that scrolls the calendar to the month after the one stored on the activity. For
 * example, a March calendarMonth moves to April, and a December one rolls into January of the next
 * year.
 */
package app.myschedule

import android.view.View
import app.databinding.MyScheduleBinding
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity

class CurrentMonthClickListener(
    val binding: MyScheduleBinding,
    val activity: MyScheduleActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val initialIndex = MyScheduleActivity.INITIAL_INDEX
        val calendarMonth = activity.calendarMonth
        val temporalAccessor = calendarMonth.yearMonth.plusMonths(1L)
        binding.calendarView.scrollToMonth(temporalAccessor)
    }
}
