/*
 * Click handler that scrolls the calendar to the month before the one stored on the activity. For
 * example, a January month moves to December of the previous year.
 */
package app.myschedule

import android.view.View
import app.databinding.MyScheduleBinding
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity

class PreviousMonthClickListener(
    val binding: MyScheduleBinding,
    val activity: MyScheduleActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val initialIndex = MyScheduleActivity.INITIAL_INDEX
        val calendarMonth = activity.calendarMonth
        val minusMonths = calendarMonth.yearMonth.minusMonths(1L)
        binding.calendarView.scrollToMonth(minusMonths)
    }
}
