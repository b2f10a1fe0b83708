/*
 * Starts loading by setting the view model's eligiblePagingQuery to a fresh value from the
 * fragment's pagingSourceProvider.
 */
package app.ui.history

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history.HistoryFragment

class HistoryPagingLoader(private val historyFragment: HistoryFragment) :
    Function0<Unit> {
    override fun invoke() {
        historyFragment.viewModel.eligiblePagingQuery.value = historyFragment.pagingSourceProvider.get()
    }
}
