/*
 * Puts a day's shift list into the activity's daily schedule adapter, along with the selected
 * calendar day's holiday, day-off and half-day-off flags, then asks the adapter to redraw.
 */
package app.myschedule

import com.pelnora.melvovan.data.model.MyScheduleShift
import com.pelnora.melvovan.ui.main.account.my_schedule.MyScheduleActivity

class DailyScheduleListUpdater(
    private val activity: MyScheduleActivity
) : (List<MyScheduleShift>) -> Unit {

    override fun invoke(dailyScheduleList: List<MyScheduleShift>) {
        // With no selected day, nothing changes: the list is dropped, and the adapter keeps its
        // previous shifts and flags.
        val selectedDay = activity.customDayBinderAdapter.selectedDay ?: return
        val hasEmptyState = selectedDay.hasHoliday
        val isDayOff = selectedDay.hasDayOff
        val hasFirstHalfOff = selectedDay.hasFirstHalfOff
        val hasSecondHalfOff = selectedDay.hasSecondHalfOff
        val adapter = activity.dailyScheduleAdapter
        adapter.shifts = dailyScheduleList
        adapter.showEmptyState = hasEmptyState
        adapter.showDayOffState = isDayOff
        adapter.hasFirstHalfDayOff = hasFirstHalfOff
        adapter.hasSecondHalfDayOff = hasSecondHalfOff
        // Called after every field is set, so the full redraw sees the new list and flags
        // together.
        adapter.notifyDataSetChanged()

    }
}
