/*
 * On each refresh event, it has the fragment update its calendar date.
 */
package app.shifts.ui

import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

class ShiftsRefreshObserver(private val fragment: ShiftsFragment) : (Unit) -> Unit {

    override fun invoke(event: Unit) {
        fragment.updateCalendarDate()
    }
}
