/*
 * Maps enrolment view states onto the opted plan screen. Loading hides any error view, hides the
 * plan name and details and starts a visible shimmer, while Idle stops and hides the shimmer.
 * Other states are ignored, and nothing happens while the fragment's binding is null.
 */
package app.banking.benefits

import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedPlanDetailsFragment

class OptedPlanStateObserver(
    private val fragment: OptedPlanDetailsFragment
) : Function1<EnrolmentViewModel.ViewState, Unit> {
    override fun invoke(state: EnrolmentViewModel.ViewState) {
        when (state) {
            is EnrolmentViewModel.ViewState.Loading -> {
                fragment.binding?.apply {
                    if (errorComposeView.isVisible) {
                        errorComposeView.isVisible = false
                    }
                    shimmerLayout.apply {
                        isVisible = true
                        // The plan name and details views hidden here are shown again by
                        // PlanDetailsObserver once details arrive, not by the Idle branch.
                        optedPlanNameTv.isVisible = false
                        detailsLv.isVisible = false
                        startShimmer()
                    }
                }
            }
            is EnrolmentViewModel.ViewState.Idle -> {
                fragment.binding?.apply {
                    shimmerLayout.apply {
                        stopShimmer()
                        isVisible = false
                    }
                }
            }
            else -> {}
        }
    }
}
