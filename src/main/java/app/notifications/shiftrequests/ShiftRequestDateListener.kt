/*
 * Handles a date picked on the shift requests screen by moving the fragment's calendar to it, then
 * either selecting it as a past date or reloading schedules.
 */
package app.notifications.shiftrequests

import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import java.util.Date

internal class ShiftRequestDateListener(
    private val fragment: ShiftRequestsFragment
) : Function1<Long, Unit> {
    override fun invoke(millis: Long) {
        // millis is epoch milliseconds from the picker.
        val selectedDate = Date()
        selectedDate.time = millis
        // Dates earlier than entry 2 of fragment.dates take the past-date path; equal or later
        // dates clear the schedules and reload them.
        if (selectedDate.before(fragment.dates.get(2))) {
            fragment.calendar.time = selectedDate
            fragment.selectDate(calendar = fragment.calendar, agoDate = true)
        } else {
            fragment.calendar.time = selectedDate
            fragment.schedules.clear()
            fragment.loadSchedules(topSchedules = false, bottomSchedule = false, betweenSchedule = false)
        }
    }
}
