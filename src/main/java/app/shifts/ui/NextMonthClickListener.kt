/*
 * Scrolls the calendar one month forward from the adapter's displayed month, or from the given
 * month when none is displayed yet.
 */
package app.shifts.ui

import android.view.View
import java.time.YearMonth

/**
 * Click listener for next month button in CalendarViewHolder
 */
class NextMonthClickListener(
    private val adapter: ShiftAdapter,
    private val yearMonth: YearMonth,
    private val header: ShiftsAdapter.CalendarViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val newDate = (adapter.displayedMonth ?: yearMonth).plusMonths(1)
        header.binding.calendarView.smoothScrollToMonth(newDate)
    }
}
