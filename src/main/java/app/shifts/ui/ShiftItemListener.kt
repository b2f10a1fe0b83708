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
}
