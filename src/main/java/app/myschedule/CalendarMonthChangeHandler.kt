/*
 * Reacts to the calendar moving to a new month. It stores the month on the activity and its day
 * binder adapter, rewrites the month title, hides the shift list and asks the view model to load
 * that month's schedule. The load runs in a coroutine on the main dispatcher inside the view
 * model's scope, so it follows the view model's lifetime rather than the activity's.
 */
package app.myschedule

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.MyScheduleBinding
import com.kizitonwose.calendarview.model.CalendarMonth
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CalendarMonthChangeHandler(
    private val activity: MyScheduleActivity,
    private val binding: MyScheduleBinding
) : (CalendarMonth) -> Unit {
    constructor(binding: MyScheduleBinding, activity: MyScheduleActivity) : this(activity, binding)

    override fun invoke(calendarMonth: CalendarMonth) {
        activity.calendarMonth = calendarMonth
        activity.customDayBinderAdapter.calendarMonth = calendarMonth
        binding.monthYearTv.text = activity.monthYearFormatter.format(calendarMonth.yearMonth)
        // Hidden so the previous month's shifts are not shown while the new month loads; nothing
        // in this handler shows it again.
        binding.myScheduleRv.visibility = View.GONE
        val viewModel = activity.viewModel
        // Read back from the activity after the assignment above, so it is the month passed in.
        val calendarMonth2 = activity.calendarMonth
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.loadCalendarMonth(calendarMonth2.month, calendarMonth2.year)
        }
    }
}
