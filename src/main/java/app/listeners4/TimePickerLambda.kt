/*
 * Opens a 12-hour MaterialTimePicker for the start or end time when the pair's first value is
 * true. It starts at the stored time for that end, or at the current time when none is stored. The
 * positive button goes to CreateRequestTimeListener.
 */
package app.listeners4

import com.melvovan.nurseapp.R
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment
import java.util.Calendar

class TimePickerLambda(val fragment : CreateRequestFragment) : (Pair<Boolean, Boolean>) -> Unit {

    override fun invoke(setupData: Pair<Boolean, Boolean>) {
        val (shouldShow, isStartTime) = setupData
        if (shouldShow) {
            // Clears focus and hides the keyboard so the picker opens over a form with no field
            // being edited.
            fragment.binding?.root?.focusedChild?.clearFocus()
            fragment.hideKeyboard()
            val calendar = Calendar.getInstance()
            val stored = if (isStartTime) fragment.viewModel.startTriple.value else fragment.viewModel.endTriple.value

            // Calendar.HOUR runs from 0 to 11, so noon gives 0 with PM. The conversion below turns
            // that into 12.
            val serverHour = stored?.first ?: calendar.get(Calendar.HOUR)
            val minutes = stored?.second ?: calendar.get(Calendar.MINUTE)
            val isHourAM = stored?.third ?: (calendar.get(Calendar.AM_PM) == Calendar.AM)
            // The stored hour is on a 12-hour clock; the picker expects the hour of day
            val displayHour = when {
                // Examples: stored (12, 30, AM) gives hour 0. (3, 15, PM) gives 15. (12, 0, PM)
                // stays 12.
                isHourAM && serverHour == 12 -> 0
                !isHourAM && serverHour != 12 -> 12 + serverHour
                else -> serverHour
            }

            val picker = MaterialTimePicker.Builder()
                .setTitleText(R.string.select_time)
                .setHour(displayHour)
                .setMinute(minutes)
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .build()

            picker.addOnPositiveButtonClickListener(
                CreateRequestTimeListener(isStartTime, fragment, picker, picker)
            )

            picker.show(fragment.childFragmentManager, "TIME PICKER")
        }
    }
}
