/*
 * Drives the shimmer placeholder from the view model's UiState. Loading hides the error view, the
 * list, the empty view and the group, then starts the shimmer. Idle stops and hides the shimmer.
 * Any other state is ignored.
 */
package app.dependents2

import android.view.View
import com.pelnora.melvovan.ui.main.account.dependents.DependentsFragment

class DependentsLoadingStateHandler(private val fragment: DependentsFragment) : Function1<DependentsViewModel.UiState, Unit> {
    override fun invoke(state: DependentsViewModel.UiState) {
        if (state is DependentsViewModel.UiState.Idle) {
            // Returns without effect when the fragment's binding is null.
            val b = fragment.binding ?: return
            b.shimmerLayout.stopShimmer()
            b.shimmerLayout.visibility = View.GONE
        } else if (state is DependentsViewModel.UiState.Loading) {
            val b = fragment.binding ?: return
            // This clears a visible error view so that it does not stay on screen beside the
            // shimmer.
            if (b.errorComposeView.visibility == View.VISIBLE) {
                b.errorComposeView.visibility = View.GONE
            }
            b.shimmerLayout.visibility = View.VISIBLE
            b.dependentsRv.visibility = View.GONE
            b.noDependentLV.visibility = View.GONE
            b.dependentsGroup.visibility = View.GONE
            // The shimmer is started only after its layout has been made visible.
            b.shimmerLayout.startShimmer()
        }
    }
}
