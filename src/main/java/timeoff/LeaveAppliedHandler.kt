package timeoff

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_balance.apply_time_off.ApplyTimeOffActivity
import com.pelnora.melvovan.utils.showSnackBar

/**
 * Handles the event when leave is successfully applied - shows a snackbar and goes back.
 */
class LeaveAppliedHandler(private val activity: ApplyTimeOffActivity) : (String) -> Unit {
    override fun invoke(response: String) {
        showSnackBar(activity, activity.getString(R.string.leave_applied_success))
        // Leaves through the back dispatcher so registered back callbacks still run. The response
        // text is not used.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
