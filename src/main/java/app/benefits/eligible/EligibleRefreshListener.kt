/*
 * On swipe-to-refresh, posts a new value from pagingSourceProvider into the view model's
 * optedPagingQuery and hides the spinner at once, without waiting for the reload.
 */
package app.benefits.eligible

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.EligibleFragment
import app.databinding.EligibleBinding

class EligibleRefreshListener(
    private val fragment: EligibleFragment,
    private val binding: EligibleBinding,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.optedPagingQuery.postValue(fragment.pagingSourceProvider.get())
        binding.swipeRefresh.isRefreshing = false
    }
}
