/*
 * Maps the reimbursement UI state to the shimmer placeholder, the new-reimbursement button and the
 * empty and error views. States other than Idle and Loading leave every view unchanged.
 */
package app.handlers

import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.account.reimbursement.listing.ReimbursementListFragment
import reimbursement.ReimbursementViewModel

class ReimbursementStateObserver(private val fragment: ReimbursementListFragment) : (ReimbursementViewModel.UiState) -> Unit {
    override fun invoke(state: ReimbursementViewModel.UiState) {
        when (state) {
            // Idle ends loading: the shimmer animation stops before it is hidden, and the
            // new-reimbursement button is revealed.
            ReimbursementViewModel.UiState.Idle -> {
                fragment.binding?.apply {
                    shimmerLayout.stopShimmer()
                    shimmerLayout.isVisible = false
                    newReimbursementBtn.isVisible = true
                }
            }
            // Loading first clears the error and empty-state views, runs updateButtonConstraints
            // after the empty group is hidden, and then shows and starts the shimmer; the button's
            // visibility is left as it was.
            ReimbursementViewModel.UiState.Loading -> {
                fragment.binding?.apply {
                    if (errorComposeView.isVisible) {
                        errorComposeView.isVisible = false
                    }
                    noReimbursementGrp.isVisible = false
                    fragment.updateButtonConstraints()
                    shimmerLayout.isVisible = true
                    shimmerLayout.startShimmer()
                }
            }
            else -> Unit
        }
    }
}
