/*
 * Shows the shimmer placeholder while plans load and removes it when loading is done, hiding the
 * pager, details and error view during loading.
 */
package app.benefits.eligible

import android.view.View

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligiblePlansHomeFragment

/**
 * Applies a ScreenState to the shimmer placeholder of the fragment's binding. It does nothing once
 * the binding is null.
 */
class ShimmerStateObserver(
    private val fragment: EligiblePlansHomeFragment,
) : (EnrolmentViewModel.ScreenState) -> Unit {

    override fun invoke(result: EnrolmentViewModel.ScreenState) {
        with(fragment.binding) {
            // States other than Done and Loading leave the views unchanged.
            when {
                // Done only stops and hides the shimmer; the pager and details are not shown again
                // here.
                result is EnrolmentViewModel.ScreenState.Done -> {
                    this?.run {
                        shimmerLayout.stopShimmer()
                        shimmerLayout.visibility = View.GONE
                    }
                }
                result is EnrolmentViewModel.ScreenState.Loading -> {
                    this?.run {
                        // A visible error view is hidden while the new load runs.
                        if (errorComposeView.visibility == View.VISIBLE) {
                            errorComposeView.visibility = View.GONE
                        }
                        shimmerLayout.visibility = View.VISIBLE
                        eligibleViewPager.visibility = View.GONE
                        detailsGrp.visibility = View.GONE
                        shimmerLayout.startShimmer()
                    }
                }
            }
        }
    }
}
