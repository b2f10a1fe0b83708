/*
 * Does the same as RefreshPagingLambda: it swaps in a new paging source from the provider, so
 * paging starts over.
 */
package app.banking.instantpay

import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionHistoryFragment

class ResetPagingLambda(
    private val fragment: TransactionHistoryFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.setPagingSource(fragment.pagingSourceProvider.get())
    }
}
