/*
 * Selects the tapped calendar day only when it belongs to the shown month; in browse mode the day
 * must also be today or later, so past dates are ignored.
 */
package app.shifts.ui

import android.view.View
import com.kizitonwose.calendarview.model.DayOwner
import java.time.LocalDate

/**
 * Click listener for shift days in CalendarViewHolder.DayViewHolder
 */
class ShiftClickListener(
    private val adapter: ShiftAdapter,
    private val header: ShiftsAdapter.CalendarViewHolder.DayViewHolder,
    private val holder: ShiftsAdapter.CalendarViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.isBrowse) {
            // Compares against the device's current date.
            if (header.day.owner == DayOwner.THIS_MONTH && header.day.date >= LocalDate.now()) {
                holder.selectDate(header.day.date)
            }
        } else if (header.day.owner == DayOwner.THIS_MONTH) {
            holder.selectDate(header.day.date)
        }
    }
}
