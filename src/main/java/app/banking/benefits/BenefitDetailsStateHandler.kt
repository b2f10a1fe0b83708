/*
 * Maps enrolment view states onto the benefit-details screen. Loading hides any error view and the
 * content, then starts the shimmer placeholder. Idle stops and hides the shimmer. Any other state
 * leaves the views untouched.
 */
package app.banking.benefits

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedBenefitDetailsFragment

class BenefitDetailsStateHandler(
    private val fragment: OptedBenefitDetailsFragment
) : (EnrolmentViewModel.ViewState) -> Unit {

    override fun invoke(viewState: EnrolmentViewModel.ViewState) {
        // A null binding makes the call a no-op, so the state is dropped rather than kept for
        // later.
        val binding = fragment.binding ?: return
        when (viewState) {
            is EnrolmentViewModel.ViewState.Loading -> {
                binding.apply {
                    if (errorComposeView.visibility == View.VISIBLE) errorComposeView.visibility = View.GONE
                    shimmerLayout.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                    shimmerLayout.startShimmer()
                }
            }
            is EnrolmentViewModel.ViewState.Idle -> {
                binding.apply {
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                }
            }
            else -> Unit
        }
    }
}
