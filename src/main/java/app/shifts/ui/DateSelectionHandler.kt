/*
 * Handles a selected date. A date up to and including the third initial date goes to updateDates.
 * A later date clears the visible dates and reloads from it. Either way, tabs are disabled while
 * the calendar toggle is on.
 */
package app.shifts.ui

import java.util.Calendar

class DateSelectionHandler(private val owner: CalendarFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val date = event as Calendar
        // Only a date past the third initial date reloads the visible range
        if (date.time.before(owner.initialThreeDates[2]) || date.time.equals(owner.initialThreeDates[2])) {
            owner.updateDates(date)
        } else {
            owner.currentlyVisibleDates.clear()
            // Copies the time into the existing calendar object rather than replacing it.
            owner.calendar.time = date.time
            owner.loadDates(false, false)
        }
        if (owner.viewModel.calendarToggle.value == true) {
            owner.setTabsEnabled(false)
        }
    }
}
