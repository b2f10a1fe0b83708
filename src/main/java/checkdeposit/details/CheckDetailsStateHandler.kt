/*
 * Applies a check details screen state to the fragment's views. Idle reveals the scroll view and
 * stops and hides the shimmer, while Loading hides the scroll view and shows a running shimmer.
 * Other states change nothing, and nothing happens while the fragment's binding is null.
 */
package checkdeposit.details

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.check_deposit_details.CheckDetailsFragment

class CheckDetailsStateHandler(private val fragment: CheckDetailsFragment) : Function1<CheckDetailsViewModel.CheckDetailsState, Unit> {
    override fun invoke(state: CheckDetailsViewModel.CheckDetailsState) {
        if (state is CheckDetailsViewModel.CheckDetailsState.Idle) {
            val binding = fragment.binding
            if (binding != null) {
                val nestedScrollView = binding.nestedScrollView
                if (nestedScrollView.visibility != View.VISIBLE) {
                    nestedScrollView.visibility = View.VISIBLE
                }

                val shimmer = binding.shimmerViewContainer
                shimmer.stopShimmer()
                shimmer.visibility = View.GONE
            }

        } else if (state is CheckDetailsViewModel.CheckDetailsState.Loading) {
            val binding = fragment.binding
            if (binding != null) {
                // A visible error view is swapped back to the details layout here, so a reload
                // started from the error leaves the details ready for the next Idle state.
                if (binding.errorComposeView.visibility == View.VISIBLE) {
                    binding.errorComposeView.visibility = View.GONE
                    binding.detailsLayout.visibility = View.VISIBLE
                }

                binding.nestedScrollView.visibility = View.GONE
                val shimmer = binding.shimmerViewContainer
                shimmer.visibility = View.VISIBLE
                shimmer.startShimmer()
            }

        }
    }
}
