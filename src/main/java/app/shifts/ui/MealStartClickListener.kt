/*
 * Sends a meal_start action for the shift to the view holder's listener when the meal button is
 * tapped while showing the start-meal label; under any other label the tap is ignored.
 */
package app.shifts.ui

import android.view.View
import com.melvovan.nurseapp.R
import app.databinding.ShiftItemBinding
import com.pelnora.melvovan.data.model.Shift

class MealStartClickListener(
    private val binding: ShiftItemBinding,
    private val itemView: View,
    private val viewHolder: ShiftsAdapter.OngoingShiftViewHolder,
    private val shift: Shift,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (binding.mealButton.text == itemView.context.getString(R.string.start_meal)) {
            viewHolder.listener.onShiftAction(
                "meal_start",
                shift,
                false
            )
        }
    }
}
