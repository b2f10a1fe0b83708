/*
 * Triggers paging of the income list: on each scroll-state change it asks the fragment's view
 * model for the next page of credit requests when the last item is visible, loading is idle and
 * more pages remain.
 */
package income

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.IncomeFragment
import app.dashboard.DashboardViewModel

class IncomeTransactionsScrollListener(
    private val fragment: IncomeFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val view = recyclerView.layoutManager as LinearLayoutManager
        // With 20 items, the check needs position 19 to be the last visible one; with no items,
        // NO_POSITION (-1) equals size - 1, so the check passes as well.
        val i = view.findLastVisibleItemPosition()
        val adapter = fragment.adapter
        // Load the next page once the last item is reached and nothing is loading
        if (i == adapter.items.size - 1) {
            if (fragment.viewModel.creditRequestsLoadStateLive.value ==
                DashboardViewModel.UiState.Idle
            ) {
                if (fragment.viewModel.hasMoreCreditRequests) {
                    fragment.viewModel.loadCreditRequests(reset = false)
                }
            }
        }
    }
}
