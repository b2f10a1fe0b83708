/*
 * Opens a 12-hour Material time picker for the start or end time when it gets an open event,
 * seeded from the view model's stored hour, minute and AM flag or else from the current time, and
 * passes the choice to CymeVioTimeListener with the start flag.
 */
package app.listeners4

import com.melvovan.nurseapp.R
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.pelnora.melvovan.ui.main.account.missed_punches.EditMissedPunchesFragment
import java.util.Calendar

data class CymeVioTimePicker(
    private val fragment: EditMissedPunchesFragment
) : (Pair<Boolean, Boolean>) -> Unit {
    override fun invoke(event: Pair<Boolean, Boolean>) {
        val (open, isStart) = event
        if (!open)
            return
        fragment.binding?.container?.focusedChild?.clearFocus()
        fragment.hideKeyboard()
        val calendar: Calendar = Calendar.getInstance()
        val lastTriple = if (isStart) fragment.viewModel.startTriple.value else fragment.viewModel.endTriple.value
        var hour: Int = lastTriple?.first ?: calendar[Calendar.HOUR]
        val minute: Int = lastTriple?.second ?: calendar[Calendar.MINUTE]
        var isAm: Boolean = lastTriple?.third ?: (calendar[Calendar.AM_PM] == Calendar.AM)
        // Converts to the 0–23 hour that setHour expects: 3 PM gives 15, 12 AM gives 0, and noon
        // becomes 12 even when Calendar.HOUR reports it as 0.
        if (!isAm && hour != 12)
            hour += 12
        if (isAm && hour == 12)
            hour = 0
        val builder: MaterialTimePicker.Builder = MaterialTimePicker.Builder()
        builder.setTitleText(R.string.select_time)
        builder.setHour(hour).setMinute(minute).setTimeFormat(TimeFormat.CLOCK_12H)
        builder.build().apply {
            addOnPositiveButtonClickListener(CymeVioTimeListener(isStart, (fragment), this, this))
            show(fragment.childFragmentManager, "TIME PICKER")
        }
    }
}
