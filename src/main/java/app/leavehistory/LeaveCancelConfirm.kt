/*
 * Listener for the cancel-time-off dialog: confirming starts CancelPtoLambda in the view model's
 * scope, and cancelling does nothing.
 */
package app.leavehistory

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity
import app.dialogs.ErrorDialog
import app.pto.CancelPtoLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeaveCancelConfirm(
    val activity: LeaveHistoryDetailsActivity
) : ErrorDialog.DialogListener {
    override fun onConfirmed() {
        val viewModel = activity.viewModel
        // The job is bound to the view model's lifetime rather than the activity's, and runs on
        // Dispatchers.IO.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = CancelPtoLambda(viewModel, null))
    }

    override fun onCancelled() {}
}
