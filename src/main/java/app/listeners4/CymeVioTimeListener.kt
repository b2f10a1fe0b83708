package app.listeners4

import android.view.View
import com.melvovan.nurseapp.R
import com.google.android.material.timepicker.MaterialTimePicker
import com.pelnora.melvovan.ui.main.account.missed_punches.EditMissedPunchesFragment

/**
 * Click listener that stores a picked clock-in or clock-out time and shows it.
 *
 * @property isStartTime Whether it sets the start (clock-in) time.
 * @property fragment Fragment hosting the view model.
 * @property picker MaterialTimePicker for selecting time.
 * @property binding Time picker used for the date-time string and the displayed minute.
 */
class CymeVioTimeListener(
    private val isStartTime: Boolean,
    private val fragment: EditMissedPunchesFragment,
    private val picker: MaterialTimePicker,
    private val binding: MaterialTimePicker
) : View.OnClickListener {

    /**
     * Updates ViewModel and UI with selected time.
     */
    override fun onClick(view: View?) {
        // Format time and date for clock in/out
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

        // Store time in ViewModel
        if (isStartTime) {
            // startTime holds the clock-in date, a space, then the picked 24-hour hour and minute
            // formatted with missed_punch_date_time.
            fragment.viewModel.startTime = formattedTime
        } else {
            fragment.viewModel.endTime = formattedTime
        }

        // Convert 24-hr to 12-hr format
        val hour12 = when {
            // Hours 12 to 23 come first: 12 stays 12 and 13 to 23 become 1 to 11, so 15:05 shows
            // as 3 pm.
            picker.hour >= 12 -> if (picker.hour == 12) 12 else picker.hour - 12
            // Midnight (hour 0) shows as 12 am. Hours 1 to 11 pass through unchanged.
            picker.hour == 0 -> 12
            else -> picker.hour
        }

        // Determine AM/PM
        val amPm = if (picker.hour >= 12) "pm" else "am"

        // Store time components in ViewModel
        if (isStartTime) {
            // The Triple is (12-hour hour, minute, true when AM), so 12:xx counts as PM and 0:xx
            // as AM.
            fragment.viewModel.startTriple.value =
                Triple(hour12, picker.minute, picker.hour < 12)
        } else {
            fragment.viewModel.endTriple.value =
                Triple(hour12, picker.minute, picker.hour < 12)
        }

        // Format time for display
        val finalTime = String.format(
            "%02d:%02d %s",
            hour12,
            binding.minute,
            amPm
        )

        // Update respective text view
        if (isStartTime) {
            // If the fragment's binding is null, the stored values are kept but no text is shown.
            fragment.binding?.startTimeText?.setText(finalTime)
        } else {
            fragment.binding?.endTimeText?.setText(finalTime)
        }
    }
}
