package app.shifts.ui

class MonthChangeHandler(private val holder: ShiftsAdapter.CalendarViewHolder, private val calendar: ShiftsAdapter) : (gf.b_2) -> Unit {
    override fun invoke(it: gf.b_2) {
        // Set the month region that user is viewing
        if (calendar.displayedMonth != it.u) {
            calendar.displayedMonth = it.u
            holder.binding.monthText.text = holder.shiftsAdapter.monthFormatter.format(it.u)
        }
    }
}
