package app.dispute

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.dispute.raise_dispute.RaiseDisputeFragment

/**
 * Maps the load state to which of the list, refresh layout and shimmer is visible. States other
 * than Loading and Idle leave the views unchanged.
 */
class RaiseDisputeUiStateObserver(
    private val fragment: RaiseDisputeFragment
) : (DisputeViewModel.LoadingState) -> Unit {

    override fun invoke(state: DisputeViewModel.LoadingState) {
        if (state is DisputeViewModel.LoadingState.Loading) {
            // The binding is nullable, so an update that arrives after the view is gone is
            // skipped.
            fragment.binding?.let { binding ->
                binding.apply {
                    raiseDisputeRv.visibility = View.GONE
                    refresh.visibility = View.GONE
                    shimmerViewContainer.visibility = View.VISIBLE
                    // The shimmer animates only while it is shown. Idle stops it before hiding
                    // it.
                    shimmerViewContainer.startShimmer()
                }
            }

        } else if (state is DisputeViewModel.LoadingState.Idle) {
            fragment.binding?.let { binding ->
                binding.apply {
                    if (refresh.visibility != View.VISIBLE) {
                        refresh.visibility = View.VISIBLE
                    }
                    shimmerViewContainer.stopShimmer()
                    shimmerViewContainer.visibility = View.GONE
                    raiseDisputeRv.visibility = View.VISIBLE
                }
            }
        }
    }
}
