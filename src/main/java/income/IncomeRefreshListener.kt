/*
 * Handles a swipe-to-refresh gesture by clearing the swipe spinner at once and posting the pair
 * (true, false) to the fragment's view model refresh trigger.
 */
package income

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.IncomeFragment
import app.databinding.IncomeBinding

internal class IncomeRefreshListener(
    private val binding: IncomeBinding,
    private val fragment: IncomeFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
        fragment.viewModel.refreshTrigger.postValue(true to false)
    }
}
