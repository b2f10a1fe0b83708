package app.listeners3

import app.home.actions.MyShiftsAdapter
import app.home.actions.ShiftCallback
import app.network.error.DateTimeUtils

/** The my-shifts list's callback, as the alert click reads it. */
internal val MyShiftsAdapter.callback: ShiftCallback get() = listener

/** The alert row moves the list to the day of the shift going on ([date], "yyyy-MM-dd"). */
internal fun ShiftCallback.onShiftDateSelected(date: String) {
    DateTimeUtils.parseDate(date, "yyyy-MM-dd", false)?.let { onDateSelected(it) }
}
