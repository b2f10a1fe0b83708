/*
 * Drives the loading placeholder from the view model's UiState. Loading hides the list, the empty
 * state and any error view, then starts the shimmer. Idle shows the list and stops the shimmer.
 * Null and any other state leave the views unchanged.
 */
package app.checkdeposit.listing

import android.view.View
import app.reimbursement3.ReimbursementViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_listing.CheckDepositListingFragment
import kotlin.jvm.functions.Function1

/** Switches between the shimmer placeholder and the deposit list for each UiState. */
class LoadStateObserver(val fragment: CheckDepositListingFragment) : Function1<Any?, Unit>, androidx.lifecycle.Observer<Any?> {
    /** Observed directly on the view model's LiveData. */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(state: Any?) {
        // The nullable cast lets a null state pass through and fall past both branches.
        val s = state as ReimbursementViewModel.UiState?
        if (s is ReimbursementViewModel.UiState.Idle) {
            val binding = fragment.binding
            // If the fragment's binding is null, the update is dropped.
            if (binding != null) {
                if (binding.checkDepositRv.visibility != View.VISIBLE) binding.checkDepositRv.visibility = View.VISIBLE
                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
            }
        } else if (s is ReimbursementViewModel.UiState.Loading) {
            val binding = fragment.binding
            if (binding != null) {
                // When an error view was showing, it is hidden and the label and deposit button
                // are shown again.
                if (binding.errorComposeView.visibility == View.VISIBLE) {
                    binding.errorComposeView.visibility = View.GONE
                    binding.recentCheckLabelTv.visibility = View.VISIBLE
                    binding.depositCheckBtn.visibility = View.VISIBLE
                }
                binding.noHistoryGrp.visibility = View.GONE
                binding.checkDepositRv.visibility = View.GONE
                // Called after both views are set to GONE.
                fragment.updateConstraints()
                // Made visible before the shimmer animation is started.
                binding.shimmerViewContainer.visibility = View.VISIBLE
                binding.shimmerViewContainer.startShimmer()
            }
        }
    }
}
