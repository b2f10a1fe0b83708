package app.ui.history

import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history.HistoryFragment
import paging.PagingState

/**
 * Callback that hands each paging state to the fragment's adapter together with the fragment's
 * lifecycle.
 */
class HistoryLifecycleAction(private val historyFragment: HistoryFragment) :
    Function1<PagingState, Unit> {
    override fun invoke(againstState: PagingState) {
        historyFragment.adapter.bind(historyFragment.lifecycle, againstState)
    }
}
