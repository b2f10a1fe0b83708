/*
 * Maps the enrolment screen state onto the fragment's views. Loading hides the content and error
 * views and starts the shimmer placeholder, while Done stops and hides the shimmer. Any other
 * state leaves the views untouched.
 */
package app.benefits.eligible

import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EnrollmentOptionsFragment

class EnrollmentOptionsStateObserver(
    private val fragment: EnrollmentOptionsFragment,
) : (EnrolmentViewModel.ScreenState) -> Unit {
    override fun invoke(state: EnrolmentViewModel.ScreenState) {
        when (state) {
            is EnrolmentViewModel.ScreenState.Done -> {
                // Done only removes the shimmer. The content views return through
                // EnrollmentOptionsListObserver when a non-empty list arrives. While binding is
                // null, neither branch does anything.
                fragment.binding?.apply {
                    shimmer.stopShimmer()
                    shimmer.isVisible = false
                }
            }
            is EnrolmentViewModel.ScreenState.Loading -> {
                fragment.binding?.apply {
                    if (errorComposeView.isVisible) {
                        errorComposeView.isVisible = false
                    }
                    titleTv.isVisible = false
                    enrolmentOptionsRv.isVisible = false
                    optionActionBtnLv.isVisible = false
                    shimmer.isVisible = true
                    shimmer.startShimmer()
                }
            }
            else -> {}
        }
    }
}
