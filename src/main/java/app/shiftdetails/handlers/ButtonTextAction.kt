/*
 * Acts on a tap of the shift details apply button according to its current label, so one button
 * covers several stages of a shift: applying, withdrawing, clocking in, starting a meal break and
 * resuming.
 */
package app.shiftdetails.handlers

import app.databinding.FragmentShiftDetailsBinding
import app.dialogs.QuestionDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment

class ButtonTextAction(
    private val binding: FragmentShiftDetailsBinding,
    private val fragment: ShiftDetailsFragment
) : () -> Unit {
    override fun invoke() {
        val text = binding.applyBtn.text
        // A label that matches none of the five strings does nothing, since this when has no else
        // branch.
        when (text) {
            fragment.getString(R.string.apply) -> {
                fragment.applyShiftDialog.show(
                    fragment.childFragmentManager, null
                )
            }

            // A withdrawal is confirmed first, with ShiftDetailsClickListener given to the dialog
            // as its listener.
            fragment.getString(R.string.withdraw) -> {
                QuestionDialog(
                    fragment.requireContext(),
                    R.string.withdraw_confirmation,
                    R.string.yes,
                    R.string.no,
                    R.drawable.ic_question,
                    ShiftDetailsClickListener(fragment)
                ).show()
            }

            // Location-bound labels each pass a fixed key to launchLocationCheck, as
            // ClockOutLambda does with "clock_out".
            fragment.getString(R.string.clock_in) -> fragment.launchLocationCheck("clock_in")

            fragment.getString(R.string.take_a_meal_break) -> fragment.launchLocationCheck("meal_start")

            fragment.getString(R.string.resume_shift) -> fragment.launchLocationCheck(
                "resume"
            )

        }
    }
}
