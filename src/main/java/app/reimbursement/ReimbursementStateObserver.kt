/*
 * Applies reimbursement UI states to the details screen's binding. Loading restores the details
 * layout if an error view was showing, hides the content, and starts the shimmer. Idle stops and
 * hides the shimmer. Other states are ignored, and nothing happens when the binding is null.
 */
package app.reimbursement

import android.view.View
import app.databinding.ReimbursementDetailsBinding
import com.pelnora.melvovan.ui.main.account.reimbursement.details.ReimbursementDetailsFragment
import reimbursement.ReimbursementViewModel

class ReimbursementStateObserver(
    private val fragment: ReimbursementDetailsFragment
) : (ReimbursementViewModel.UiState) -> Unit {

    override fun invoke(state: ReimbursementViewModel.UiState) {
        if (state == ReimbursementViewModel.UiState.Loading) {
            fragment.getBinding()?.apply {
                // The views are swapped back only when the error view is visible, so a Loading
                // that follows an error shows the details layout again.
                if (errorComposeView.visibility == View.VISIBLE) {
                    errorComposeView.visibility = View.GONE
                    detailsLayout.visibility = View.VISIBLE
                }
                ll.visibility = View.GONE
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            }
        } else if (state == ReimbursementViewModel.UiState.Idle) {
            fragment.getBinding()?.shimmerLayout?.apply {
                stopShimmer()
                visibility = View.GONE
            }
        }
    }
}
