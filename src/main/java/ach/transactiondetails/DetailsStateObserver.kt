/*
 * Switches the details screen between its shimmer placeholder and its content as ViewState values
 * arrive, and does nothing when the fragment's binding is null.
 */
package ach.transactiondetails

import ach.transactiondetails.TransactionDetailsViewModel.ViewState
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_details.ACHTransactionDetailsFragment

class DetailsStateObserver(val _receiver: ACHTransactionDetailsFragment) :
    (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        // IdleState reveals detailsLayout and stops and hides the shimmer; LoadedState hides any
        // error view and detailsLayout and starts the shimmer. Any other state leaves the views
        // unchanged.
        if (state is ViewState.IdleState) {
            _receiver.binding?.apply{
                if (!detailsLayout.isVisible) {
                    detailsLayout.isVisible = true
                }
                shimmerViewContainer.apply {
                    stopShimmer()
                    isGone = true
                }
            }
        } else if (state is ViewState.LoadedState) {
            _receiver.binding?.apply{
                if (errorComposeView.isVisible) {
                    errorComposeView.isGone = true
                }
                detailsLayout.isGone = true
                shimmerViewContainer.apply {
                    isVisible = true
                    startShimmer()
                }
            }
        }
    }
}
