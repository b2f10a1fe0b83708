/*
 * Turns a (type, payload) event from a shift action into feedback on the shift details fragment.
 * Apply, clock-in and withdraw show the payload as a snackbar, meal shows a fixed break message,
 * and clock-out opens a dialog. Any other type is ignored, and each cast of the payload to String
 * throws if it is not a String.
 */
package app.shiftdetails.handlers

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import com.pelnora.melvovan.utils.showSnackBar

class EventPairHandler(private val fragment: ShiftDetailsFragment) : (Pair<String, Any?>) -> Unit {
    override fun invoke(event: Pair<String, Any?>) {
        val type = event.first
        val message = event.second
        when (type) {
            "apply" -> {
                // The apply dialog is dismissed before its result message is shown.
                fragment.applyShiftDialog.dismiss()
                fragment.showSnackBar(message as String)
            }

            "clock_in" -> fragment.showSnackBar(message as String)
            "clock_out" -> {
                // The dialog opens only when the last action has a total-hours string; otherwise a
                // clock-out event shows nothing.
                fragment.viewModel.lastAction?.totalHoursString?.let { it1 ->
                    ClockOutDialog(
                        fragment.requireContext(),
                        it1,
                        message as String,
                        ClockOutDialogCallback(fragment)
                    ).show()
                }
            }

            "withdraw" -> fragment.showSnackBar(message as String)
            "meal" -> {
                fragment.showSnackBar(
                    R.string.break_started_message
                )
            }
        }
    }
}
