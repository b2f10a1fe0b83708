/*
 * Maps ReimbursementViewModel view states onto the transactions history fragment's views. A full
 * Loading hides the list and the no-history view and starts the main shimmer. LoadingMore shows
 * and starts the paging shimmer. Loaded reveals the list and stops both shimmers. Any other state
 * leaves the views as they are.
 */
package app.listeners3

import android.view.View
import app.reimbursement2.ReimbursementViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.ach_transfers.transaction_history.TransactionsHistoryFragment

class HistoryLoadingStateHandler(val fragment: TransactionsHistoryFragment) :
    Function1<ReimbursementViewModel.ViewState, Unit> {
    override fun invoke(state: ReimbursementViewModel.ViewState) {
        when (state) {
            is ReimbursementViewModel.ViewState.LoadingMore -> fragment.binding?.apply {
                pagingShimmerViewContainer.visibility = View.VISIBLE
                pagingShimmerViewContainer.startShimmer()
            }

            is ReimbursementViewModel.ViewState.Loading -> fragment.binding?.apply {
                // The error view is swapped back for recipientsGrp only if it was showing, so a
                // new load after an error clears the error screen.
                if (errorComposeView.visibility == View.VISIBLE) {
                    errorComposeView.visibility = View.GONE
                    recipientsGrp.visibility = View.VISIBLE
                }
                noHistoryGrp.visibility = View.GONE
                shimmerViewContainer.visibility = View.VISIBLE
                shimmerViewContainer.startShimmer()
                transactionRv.visibility = View.GONE
            }

            is ReimbursementViewModel.ViewState.Loaded -> fragment.binding?.apply {
                if (transactionRv.visibility != View.VISIBLE) transactionRv.visibility = View.VISIBLE
                shimmerViewContainer.stopShimmer()
                shimmerViewContainer.visibility = View.GONE

                pagingShimmerViewContainer.stopShimmer()
                pagingShimmerViewContainer.visibility = View.GONE
            }

            else -> {}
        }
    }
}
