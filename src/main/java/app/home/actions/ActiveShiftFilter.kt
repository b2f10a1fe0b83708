package app.home.actions

import com.pelnora.melvovan.data.model.Shift

object ActiveShiftFilter : (Shift) -> Boolean {
    override fun invoke(shift: Shift): Boolean {
        // Comparing with true means a null result counts as not active.
        return shift.isShiftActive() == true
    }

    /** Anything that is not a Shift is not an active shift. */
    fun invoke(item: Any?): Boolean = item is Shift && invoke(item)
}
