/*
 * Refreshes the home fragment's shift-active state when given true; false is ignored.
 */
package app.home.actions

import com.pelnora.melvovan.ui.main.home.HomeFragment

class ShiftActiveObserver(private val fragment: HomeFragment) : (Boolean) -> Unit {

    override fun invoke(isActive: Boolean) {
        if (isActive) {
            fragment.updateShiftActiveState()
        }
    }
}
