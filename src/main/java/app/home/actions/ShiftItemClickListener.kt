/*
 * Row click handler that passes its bound shift to the adapter listener's onShiftSelected.
 */
package app.home.actions

import android.view.View
import com.pelnora.melvovan.data.model.Shift

internal class ShiftItemClickListener(private val adapter: MyShiftsAdapter, private val shift: Shift) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener.onShiftSelected(shift)
    }
}
