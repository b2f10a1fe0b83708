package app.leavehistory

import androidx.lifecycle.j1_2
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity
import dialog.ErrorDialog
import app.pto.CancelPtoLambda
import tm.a1_2
import u2.t_2

class LeaveCancelConfirm(
    val activity: LeaveHistoryDetailsActivity
) : ErrorDialog.DialogListener {
    override fun onConfirmed() {
        val viewModel = activity.viewModel
        // The work runs through the view model with CancelPtoLambda, not the activity.
        t_2.f(j1_2.a(viewModel), a1_2.c, null, CancelPtoLambda(viewModel, null), 2)
    }

    /**
     * Choosing no leaves the request untouched.
     */
    override fun onCancelled() {}
}
