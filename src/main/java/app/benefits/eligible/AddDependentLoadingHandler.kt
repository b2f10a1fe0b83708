/*
 * Switches the add-dependent screen between a loading shimmer and its content as the enrolment
 * screen state changes. Loading hides the error view, the dependents card and the action buttons,
 * then starts the shimmer. Done only stops and hides the shimmer.
 */
package app.benefits.eligible

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.AddDependentFragment

class AddDependentLoadingHandler(
    private val fragment: AddDependentFragment
) : (EnrolmentViewModel.ScreenState) -> Unit {
    override fun invoke(screenState: EnrolmentViewModel.ScreenState) {
        when (screenState) {
            is EnrolmentViewModel.ScreenState.Loading -> fragment.binding?.apply {
                if (errorComposeView.visibility == View.VISIBLE) {
                    errorComposeView.visibility = View.GONE
                }
                shimmer.visibility = View.VISIBLE
                dependentsCv.visibility = View.GONE
                optionActionBtnLv.visibility = View.GONE
                shimmer.startShimmer()
            }
            is EnrolmentViewModel.ScreenState.Done -> fragment.binding?.also {
                it.shimmer.run {
                    stopShimmer()
                    visibility = View.GONE
                }
            }
        }
    }
}
