/*
 * Turns a tap on a shift card's action button into a shift action for the view holder's listener,
 * choosing the action by comparing the button's current label with the clock-in, resume and
 * clock-out strings.
 */
package app.shifts.ui

import android.view.View
import com.melvovan.nurseapp.R
import app.databinding.ShiftItemBinding
import com.pelnora.melvovan.data.model.Shift

class ClockActionClickListener(
    private val binding: ShiftItemBinding,
    private val itemView: View,
    private val viewHolder: ShiftsAdapter.OngoingShiftViewHolder,
    private val shift: Shift,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A label that matches none of the three strings falls through every branch, so the tap
        // does nothing.
        when (binding.actionButton.text) {
            itemView.context.getString(R.string.clock_in) -> viewHolder.listener.onShiftAction(
                "clock_in",
                shift,
                false
            )

            itemView.context.getString(R.string.resume__shift) -> viewHolder.listener.onShiftAction(
                "resume",
                shift,
                false
            )

            // Only clock-out passes shift.isBelteRaShift() as the third argument; the other two
            // actions pass false.
            itemView.context.getString(R.string.clock_out) -> viewHolder.listener.onShiftAction(
                "clock_out",
                shift,
                shift.isBelteRaShift()
            )
        }
    }
}
