/*
 * Starts the fragment's location check with the "clock_out" key whenever it is invoked as a plain
 * callback.
 */
package app.shiftdetails.handlers

import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment

class ClockOutLambda(private val fragment: ShiftDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.launchLocationCheck("clock_out")
    }

}
