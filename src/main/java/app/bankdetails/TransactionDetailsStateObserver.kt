/*
 * Shows or hides the loading shimmer on the transaction-details screen based on the view model's
 * UiState. Loading hides the refresh layout and starts the shimmer. Idle reverses that.
 */
package app.bankdetails

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_details.BankTransactionDetailsFragment

/** To observe state changes */
class TransactionDetailsStateObserver(val fragment: BankTransactionDetailsFragment) : (BankDetailsViewModel.UiState) -> Unit {
    override fun invoke(uiState: BankDetailsViewModel.UiState) {
        // Only Idle and Loading change views here; any other state leaves them as they are.
        when (uiState) {
            is BankDetailsViewModel.UiState.Idle -> {
                fragment.binding?.apply {
                    // Loading set the refresh layout to GONE, so Idle brings it back.
                    if (refresh.visibility != View.VISIBLE) refresh.visibility = View.VISIBLE

                    shimmerViewContainer.stopShimmer()
                    shimmerViewContainer.visibility = View.GONE
                }
            }
            is BankDetailsViewModel.UiState.Loading -> {
                fragment.binding?.apply {
                    // Leaving the error view is only needed when it was visible, so the details
                    // layout is restored in the same step.
                    if (errorComposeView.visibility == View.VISIBLE) {
                        errorComposeView.visibility = View.GONE
                        detailsLayout.visibility = View.VISIBLE
                    }

                    // The content is hidden while the shimmer placeholder runs, until Idle
                    // arrives.
                    refresh.visibility = View.GONE
                    shimmerViewContainer.visibility = View.VISIBLE
                    shimmerViewContainer.startShimmer()
                }
            }
            else -> Unit
        }
    }
}
