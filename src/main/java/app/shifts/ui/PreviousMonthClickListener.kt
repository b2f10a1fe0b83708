/*
 * Scrolls the calendar one month back from the adapter's displayed month, falling back to the
 * given month while the adapter has none.
 */
package app.shifts.ui

import android.view.View
import java.time.YearMonth

/**
 * Click listener for previous month button in CalendarViewHolder
 */
class PreviousMonthClickListener(
    private val adapter: ShiftAdapter,
    private val yearMonth: YearMonth,
    private val header: ShiftsAdapter.CalendarViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val newDate = (adapter.displayedMonth ?: yearMonth).minusMonths(1)
        header.binding.calendarView.smoothScrollToMonth(newDate)
    }
}
