/*
 * Hides the appliedRv list whenever invoked; it does nothing once the fragment's binding is null.
 */
package app.shifts.ui

import android.view.View

class AppliedListObserver(private val fragment: AppliedShiftsFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.binding?.let {
            it.appliedRv.visibility = View.GONE
        }
    }
}
