/*
 * Swaps the content group and a shimmer placeholder on PtoViewModel state: Loading shows and
 * starts the shimmer and hides the content, and Idle does the reverse.
 */
package app.leavehistory

import android.view.View
import com.pelnora.melvovan.ui.main.account.paid_time_off.leave_history.leave_history_details.LeaveHistoryDetailsActivity
import app.pto.PtoViewModel

class LeaveHistoryStateObserver(
    private val activity: LeaveHistoryDetailsActivity
) : (PtoViewModel.ViewState) -> Unit {
    override fun invoke(state: PtoViewModel.ViewState) {
        val binding = activity.binding
        when (state) {
            is PtoViewModel.ViewState.Idle -> {
                binding.group.visibility = View.VISIBLE
                // The shimmer is stopped before it is hidden, so its animation does not keep
                // running while gone.
                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
            }
            is PtoViewModel.ViewState.Loading -> {
                binding.shimmerViewContainer.visibility = View.VISIBLE
                binding.shimmerViewContainer.startShimmer()
                binding.group.visibility = View.GONE
            }
        }
    }
}
