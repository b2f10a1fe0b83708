/*
 * Copies each timer progress update into the fragment's gauge and footer text.
 */
package app.shiftdetails.handlers

import com.pelnora.melvovan.data.model.TimerProgress
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment

/**
 * Updates the UI with timer progress
 */
class TimerProgressBinder(private val fragment: ShiftDetailsFragment) : (TimerProgress) -> Unit {
    override fun invoke(state: TimerProgress) {
        // If the binding is null, the update is dropped silently.
        fragment.binding?.run {
            gaugeBar.setProgress(state.progress)
            footerText.text = state.time
        }
    }
}
