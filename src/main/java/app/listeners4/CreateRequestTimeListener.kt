package app.listeners4

import android.view.View
import com.melvovan.nurseapp.R
import com.google.android.material.timepicker.MaterialTimePicker
import com.pelnora.melvovan.ui.main.account.missed_punches.CreateRequestFragment

/**
 * Click listener that stores a picked date and time in CreateRequestFragment and shows it.
 *
 * @property isStartTime Whether it sets start data (clock in).
 * @property fragment Fragment hosting the view model.
 * @property picker MaterialTimePicker for selecting time.
 * @property binding Time picker used for the date-time string and the displayed minute.
 */
class CreateRequestTimeListener(
    private val isStartTime: Boolean,
    private val fragment: CreateRequestFragment,
    private val picker: MaterialTimePicker,
    private val binding: MaterialTimePicker
) : View.OnClickListener {

    /**
     * Updates ViewModel and UI with selected time.
     */
    override fun onClick(view: View?) {
        // Format date and time for right punches
        val formattedTime = if (isStartTime) {
            "${fragment.viewModel.clockInDate} ${
                binding.getString(
                    R.string.missed_punch_date_time,
                    picker.hour,
                    picker.minute
                )
            }"
        } else {
            "${fragment.viewModel.clockOutDate} ${
                binding.getString(
                    R.string.missed_punch_date_time,
                    picker.hour,
                    picker.minute
                )
            }"
        }

        // Save date and time to view model
        if (isStartTime) {
            // The stored value is the clock-in date, a space, then the picked hour and minute in
            // missed_punch_date_time form.
            fragment.viewModel.startTime = formattedTime
        } else {
            fragment.viewModel.endTime = formattedTime
        }

        // Convert 24hr time to 12hr for display
        val hour12 = when {
            // 12-hour conversion: 12 stays 12 and 13 to 23 map to 1 to 11, so 21:40 gives 9 pm.
            picker.hour >= 12 -> if (picker.hour == 12) 12 else picker.hour - 12
            // Hour 0 displays as 12 am. Morning hours 1 to 11 are unchanged.
            picker.hour == 0 -> 12
            else -> picker.hour
        }

        // Determine AM/PM
        val amPm = if (picker.hour >= 12) "pm" else "am"

        // Store time triple
        if (isStartTime) {
            // Stored as (12-hour hour, minute, isAm), with isAm true only for hours 0 to 11.
            fragment.viewModel.startTriple.value = Triple(hour12, picker.minute, picker.hour < 12)
        } else {
            fragment.viewModel.endTriple.value = Triple(hour12, picker.minute, picker.hour < 12)
        }

        // Prepare formatted time for display
        val finalTime = String.format(
            "%02d:%02d %s",
            hour12,
            binding.minute,
            amPm
        )

        // Update appropriate text field
        if (isStartTime) {
            // A null fragment binding skips the display update while the view model still keeps
            // the time.
            fragment.binding?.startTimeText?.setText(finalTime)
        } else {
            fragment.binding?.endTimeText?.setText(finalTime)
        }
    }
}
