/*
 * Shows the message in a snackbar on the activity, then runs the back-press dispatcher as a back
 * press would.
 */
package app.leavehistory

import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity
import com.pelnora.melvovan.utils.showSnackBar

class LeaveHistorySnackbarHandler(
    private val activity: LeaveHistoryDetailsActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        showSnackBar(activity, message)
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
