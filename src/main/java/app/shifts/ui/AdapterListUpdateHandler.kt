/*
 * Applies a list event of shifts and a searching flag to the calendar adapter. Outside search it
 * also sets the ongoing and search flags, then reapplies any selected date to the new list.
 */
package app.shifts.ui

class AdapterListUpdateHandler(private val owner: CalendarFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val (shifts, isSearching) = event as Pair<List<ShiftFullDetailsItem>, Boolean>
        if (!isSearching)
            owner.adapter.setOngoingAndSearch(
                isOngoingShiftsHidden = shifts.isEmpty(),
                isSearch = owner.viewModel.activeSearch != null
            )
        owner.adapter.updateShifts(shifts, isSearching)
        owner.selectedCalendar?.let { owner.adapter.setSelectedDate(it) }
    }
}
