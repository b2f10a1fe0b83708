/*
 * Refreshes by assigning a new value from pagingSourceProvider to the view model's
 * eligiblePagingQuery.
 */
package app.ui.history

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history.HistoryFragment

class HistoryPagingRefresher(private val historyFragment: HistoryFragment) :
    Function0<Unit> {
    override fun invoke() {
        historyFragment.viewModel.eligiblePagingQuery.value = historyFragment.pagingSourceProvider.get()
    }
}
