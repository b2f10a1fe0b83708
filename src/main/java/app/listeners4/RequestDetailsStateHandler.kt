/*
 * Maps the view model's state onto the request details layout. Loading hides the error view, the
 * details and the actions, then shows and starts the shimmer placeholder. Loaded stops the shimmer
 * and hides it. Any other state changes nothing, and a null binding skips the update.
 */
package app.listeners4

import android.view.View
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment

class RequestDetailsStateHandler(
    private val fragment: RequestDetailsFragment
) : (CymeVioViewModel.ViewState) -> Unit {
    override fun invoke(state: CymeVioViewModel.ViewState) {
        if (state is CymeVioViewModel.ViewState.Loaded) {
            fragment.binding?.run {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
            }
        } else if (state is CymeVioViewModel.ViewState.Loading) {
            fragment.binding?.run {
                if (errorComposeView.visibility == View.VISIBLE) errorComposeView.visibility = View.GONE
                detailsLv.visibility = View.GONE
                actionLv.visibility = View.GONE
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            }
        }
    }
}
