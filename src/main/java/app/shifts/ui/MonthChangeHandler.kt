/*
 * Keeps the adapter's displayedMonth and the header text in step with the month the calendar
 * scrolls to.
 */
package app.shifts.ui

class MonthChangeHandler(private val holder: ShiftsAdapter.CalendarViewHolder, private val calendar: ShiftsAdapter) : (com.kizitonwose.calendarview.model.CalendarMonth) -> Unit {
    override fun invoke(it: com.kizitonwose.calendarview.model.CalendarMonth) {
        // Set the month region that user is viewing
        if (calendar.displayedMonth != it.yearMonth) {
            calendar.displayedMonth = it.yearMonth
            holder.binding.monthText.text = holder.shiftsAdapter.monthFormatter.format(it.yearMonth)
        }
    }
}
