/*
 * Toggles a shimmer placeholder on the dependent-added screen as enrolment view states arrive.
 * Loading hides the error view and the content and starts the shimmer. Idle stops and hides the
 * shimmer. Null and any other state are ignored.
 */
package app.banking.benefits

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.DependentAddedFragment

class LoadingStateObserver : (EnrolmentViewModel.ViewState?) -> Unit {

    val fragment: DependentAddedFragment

    constructor(fragment: DependentAddedFragment) {
        this.fragment = fragment
    }

    override fun invoke(viewState: EnrolmentViewModel.ViewState?) {
        if (viewState is EnrolmentViewModel.ViewState.Idle) {
            // When the fragment has no binding the state change is dropped and no view is touched.
            val viewBinding = fragment.viewBinding
            if (viewBinding != null) {
                val shimmerLayout = viewBinding.shimmerLayout
                // Idle only stops and hides the shimmer; content container visibility is left as
                // it is.
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
            }
        } else if (viewState is EnrolmentViewModel.ViewState.Loading) {
            val viewBinding = fragment.viewBinding
            if (viewBinding != null) {
                val dependentAddedBinding = viewBinding
                val errorComposeView = dependentAddedBinding.errorComposeView
                if (errorComposeView.visibility == View.VISIBLE) {
                    errorComposeView.visibility = View.GONE
                }
                val shimmerLayout = dependentAddedBinding.shimmerLayout
                shimmerLayout.visibility = View.VISIBLE
                dependentAddedBinding.contentContainer.visibility = View.GONE
                // Started after the layout is made visible, so the animation runs on a shown view.
                shimmerLayout.startShimmer()
            }
        }
    }
}
