package app.shifts.ui

import com.pelnora.melvovan.data.model.Shift
import java.util.Calendar

/**
 * Callbacks from shift list items: selection, actions and calendar date picks.
 */
interface ShiftItemListener {
    fun onShiftSelected(shift: Shift)
    fun onShiftAction(action: String, shift: Shift, isOngoing: Boolean)
    fun onDateSelected(date: Calendar)

    // The shift list's row callbacks, routed to the three above.
    fun onAvailableShiftClick(shift: Shift) = onShiftSelected(shift)
    fun onAppliedShiftClick(shift: Shift) = onShiftSelected(shift)
    fun onOngoingShiftClick(shift: Shift) = onShiftSelected(shift)

    /** isClockIn is false for clock-out; isResume tells a resume from a clock-in. */
    fun onClockIn(shift: Shift, isClockIn: Boolean, isResume: Boolean) =
        onShiftAction(if (!isClockIn) "clock_out" else if (isResume) "resume" else "clock_in", shift, false)

    fun onSubmitMealBreak(shift: Shift, isClockOut: Boolean) = onShiftAction("meal_start", shift, isClockOut)
}
