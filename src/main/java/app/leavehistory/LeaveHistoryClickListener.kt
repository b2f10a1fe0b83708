package app.leavehistory

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionHistoryFragment
import app.dialogs.ErrorDialog

// Shared click handler: kind 0 targets the leave details activity, any other kind the transaction history fragment
class LeaveHistoryClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if target does not match kind.
                val activity = target as LeaveHistoryDetailsActivity
                // Asks before cancelling; only the positive button reaches LeaveCancelConfirm.
                ErrorDialog(
                    activity = activity,
                    titleRes = R.string.cancel_time_off_message,
                    positiveRes = R.string.yes,
                    negativeRes = R.string.no,
                    icon = R.drawable.ic_question,
                    dialogListener = LeaveCancelConfirm(activity)
                ).show()
            }
            else -> {
                // Same cast rule: any non-zero kind needs a TransactionHistoryFragment target.
                val fragment = target as TransactionHistoryFragment
                // Every click calls refresh with true.
                fragment.refresh(true)
            }
        }
    }
}

/** Reloads the history from a fresh paging source, as a swipe refresh does. */
private fun TransactionHistoryFragment.refresh(@Suppress("UNUSED_PARAMETER") reload: Boolean) =
    viewModel.setPagingSource(pagingSourceProvider.get() as app.history.TransactionHistorySource)
