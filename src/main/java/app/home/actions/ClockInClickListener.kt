/*
 * Forwards a tap to the adapter listener as a clock_in action for the bound shift, passing false.
 */
package app.home.actions

import android.view.View
import com.pelnora.melvovan.data.model.Shift

class ClockInClickListener(
    private val adapter: MyShiftsAdapter,
    private val shift: Shift
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener.onShiftAction("clock_in", shift, false)
    }
}
