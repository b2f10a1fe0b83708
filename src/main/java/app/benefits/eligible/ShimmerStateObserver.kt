package app.benefits.eligible

import android.view.View
import app.benefits.eligible.EligiblePlansViewModel.PlansState
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligiblePlansHomeFragment

/**
 * Applies a PlansState to the shimmer placeholder of the fragment's binding. It does nothing once
 * the binding is null.
 */
class ShimmerStateObserver(
    private val fragment: EligiblePlansHomeFragment,
) : (PlansState) -> Unit {

    override fun invoke(result: PlansState) {
        with(fragment.binding) {
            // States other than Loading and Error leave the views untouched.
            when {
                result is PlansState.Loading -> {
                    this?.run {
                        shimmerLayout.stopShimmer()
                        shimmerLayout.visibility = View.GONE
                    }
                }
                result is PlansState.Error -> {
                    this?.run {
                        if (errorComposeView.visibility == View.VISIBLE) {
                            errorComposeView.visibility = View.GONE
                        }
                        shimmerLayout.visibility = View.VISIBLE
                        eligibleViewPager.visibility = View.GONE
                        detailsGrp.visibility = View.GONE
                        // Started only after the layout is made visible.
                        shimmerLayout.startShimmer()
                    }
                }
            }
        }
    }
}
