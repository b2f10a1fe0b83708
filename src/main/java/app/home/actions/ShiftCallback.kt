package app.home.actions

import android.widget.TextView
import app.network.error.DateTimeUtils
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ShiftDayAlert

import com.pelnora.melvovan.data.model.BelteRaShift
import com.pelnora.melvovan.data.model.Shift
import java.util.Date

/**
 * Receives shift and off-schedule shift selections, shift updates, date picks and refresh
 * requests.
 */
interface ShiftCallback {

    fun onShiftSelected(shift: Shift)
    /**
     * Carries the shift's sid and its isActive flag alongside the shift object.
     */
    fun onShiftUpdated(sid: String, shift: Shift, isActive: Boolean)
    fun onRefresh()
    fun onDateSelected(date: Date)
    fun onBelteRaShiftSelected(belteRaShift: BelteRaShift)

    // The home list's row callbacks, each routed to the callbacks above.
    fun onOngoingShiftClicked(shift: Shift) = onShiftSelected(shift)
    fun onUpcomingShiftClicked(shift: Shift) = onShiftSelected(shift)
    fun onActiveShiftClicked(shift: Shift) = onShiftSelected(shift)
    fun onCompletedShiftClicked(shift: Shift) = onShiftSelected(shift)
    fun onClockInClicked(shift: Shift) = onShiftUpdated("clock_in", shift, shift.isBelteRaShift)
    fun onShiftAction(action: String, shift: Shift, isActive: Boolean) = onShiftUpdated(action, shift, isActive)

    /** The button shows which action it starts: clock in, resume or clock out. */
    fun onClockInOutShiftClicked(shift: Shift, button: TextView) {
        val action = when (button.text) {
            button.context.getString(R.string.resume__shift) -> "resume"
            button.context.getString(R.string.clock_out) -> "clock_out"
            else -> "clock_in"
        }
        onShiftUpdated(action, shift, shift.isBelteRaShift)
    }

    fun onBreakShiftClicked(shift: Shift, button: TextView) = onShiftUpdated("meal_start", shift, shift.isBelteRaShift)

    /** "Browse shifts" on an empty day opens the shifts tab. */
    fun onFindShiftClicked() = onRefresh()
    fun onBrowseShiftsClicked() = onFindShiftClicked()

    /** A shift row tapped in the my-shifts list. */
    fun onShiftClick(shift: Shift) = onShiftSelected(shift)

    /** The alert row jumps to the day of the shift going on ("yyyy-MM-dd"). */
    fun onAlertItemClick(alert: ShiftDayAlert) {
        alert.onGoingShiftDate?.let { DateTimeUtils.parseDate(it, "yyyy-MM-dd", false) }?.let { onDateSelected(it) }
    }

    fun onBelteRaShiftClicked(belteRaShift: BelteRaShift) = onBelteRaShiftSelected(belteRaShift)
}
