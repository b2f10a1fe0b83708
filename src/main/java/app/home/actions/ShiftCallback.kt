package app.home.actions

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
}
