/*
 * Maps enrolment view states onto the change-enrollment screen. Loading hides any error view,
 * hides the option content and starts a visible shimmer, while Idle stops and hides the shimmer.
 * Other states are ignored, and nothing happens while the fragment's binding is null.
 */
package app.banking.benefits

import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment

class ChangeEnrollmentStateObserver(
    private val fragment: ChangeEnrollmentOptionFragment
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
                        // optionsCv and actionBtnLv are hidden here, and the Idle branch does not
                        // set them visible again.
                        optionsCv.isVisible = false
                        actionBtnLv.isVisible = false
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
