/*
 * Applies TransactionsViewModel view states to the transactions screen by switching the visibility
 * of the list, the full-screen and paging shimmers, the error view and the empty-history group.
 * Loading replaces the list with the main shimmer, LoadingMore adds the paging shimmer while the
 * list stays as it is, and Idle shows the list and stops both shimmers. Any other state changes
 * nothing.
 */
package banking.transactions

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.bank_transactions.transaction_listing.TransactionsFragment

internal class TransactionStateHandler(private val fragment: TransactionsFragment) : (TransactionsViewModel.ViewState) -> Unit {
    override fun invoke(it: TransactionsViewModel.ViewState) {
        when (it) {
            is TransactionsViewModel.ViewState.Idle -> {
                // Each branch goes through a null-safe binding, so an update that arrives while
                // binding is null is skipped entirely.
                fragment.binding?.apply {
                    if (transactionRv.visibility != View.VISIBLE) {
                        transactionRv.visibility = View.VISIBLE
                    }
                    shimmerViewContainer.stopShimmer()
                    shimmerViewContainer.visibility = View.GONE
                    pagingShimmerViewContainer.stopShimmer()
                    pagingShimmerViewContainer.visibility = View.GONE
                }
            }
            is TransactionsViewModel.ViewState.LoadingMore -> {
                // Only the paging shimmer changes here; Idle is what stops and hides it again.
                fragment.binding?.apply {
                    pagingShimmerViewContainer.visibility = View.VISIBLE
                    pagingShimmerViewContainer.startShimmer()
                }
            }
            is TransactionsViewModel.ViewState.Loading -> {
                fragment.binding?.apply {
                    // recentTransactionsTv is shown again only when the error view was visible, so
                    // a Loading that follows an error brings the header back while an ordinary
                    // reload leaves it as it was.
                    if (errorComposeView.visibility == View.VISIBLE) {
                        errorComposeView.visibility = View.GONE
                        recentTransactionsTv.visibility = View.VISIBLE
                    }
                    noHistoryGrp.visibility = View.GONE
                    shimmerViewContainer.visibility = View.VISIBLE
                    shimmerViewContainer.startShimmer()
                    transactionRv.visibility = View.GONE
                }
            }
            else -> {}
        }
    }
}
