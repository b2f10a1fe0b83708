/*
 * Puts a value from pagingSourceProvider.get() into the view model's pagingQuery, doing the same
 * step as the reload action.
 */
package app.banking.benefits

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedTransactionDetailsFragment

class OptedTransactionPagingSetup(
    val fragment: OptedTransactionDetailsFragment
) : () -> Unit {
        override fun invoke() {
            fragment.viewModel.pagingQuery.value = fragment.pagingSourceProvider.get()
        }
    }
