/*
 * Each call stores a fresh value from pagingSourceProvider.get() into the view model's
 * pagingQuery, so list reloads go through that query.
 */
package app.banking.benefits

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedTransactionDetailsFragment

class OptedTransactionPagingReload(
    val fragment: OptedTransactionDetailsFragment
) : () -> Unit {
        override fun invoke() {
            fragment.viewModel.pagingQuery.value = fragment.pagingSourceProvider.get()
        }
    }
