/*
 * Maps PtoViewModel view state onto the stateAnimator: Loading displays child 1 and Idle child 0,
 * so the child order in the layout must match these indexes.
 */
package app.leavehistory

import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity
import app.pto.PtoViewModel

class LeaveHistoryLoadingObserver(
    private val activity: LeaveHistoryDetailsActivity
) : (PtoViewModel.ViewState) -> Unit {
    override fun invoke(state: PtoViewModel.ViewState) {
        val binding = activity.binding
        when (state) {
            is PtoViewModel.ViewState.Loading -> binding.stateAnimator.displayedChild = 1
            is PtoViewModel.ViewState.Idle -> binding.stateAnimator.displayedChild = 0
        }
    }
}
