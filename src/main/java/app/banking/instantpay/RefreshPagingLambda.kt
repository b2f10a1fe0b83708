/*
 * Reloads the history by giving the view model a new paging source from the fragment's provider,
 * leaving the selected date unchanged.
 */
package app.banking.instantpay

import com.pelnora.melvovan.ui.main.banking.banking_home.payments.instantpay.TransactionHistoryFragment

class RefreshPagingLambda(
    private val fragment: TransactionHistoryFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.setPagingSource(fragment.pagingSourceProvider.get())
    }
}
