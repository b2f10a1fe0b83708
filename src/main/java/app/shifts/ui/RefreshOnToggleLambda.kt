package app.shifts.ui

import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

/**
 * Lambda class for refreshing shifts when toggle visibility changes.
 */
class RefreshOnToggleLambda(private val fragment: ShiftsFragment) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        // Hiding does nothing; only becoming visible reloads the shifts.
        if (isVisible) {
            fragment.refreshShifts()
        }
    }
}
