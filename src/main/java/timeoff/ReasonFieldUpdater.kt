package timeoff

import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity

/**
 * Shows the given text in the status text view.
 */
class ReasonFieldUpdater(private val activity: ApplyTimeOffActivity) : (String) -> Unit {
    override fun invoke(note: String) {
        // Replaces the status text entirely, so an empty note clears it.
        activity.binding.run { statusText.text = note }
    }
}
