/*
 * Handles a swipe-to-refresh on the opted transaction list by giving the fragment's view model a
 * new paging source.
 */
package app.banking.benefits

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.OptedTransactionDetailsBinding
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.OptedTransactionDetailsFragment

class OptedTransactionRefreshListener(
    private val binding: OptedTransactionDetailsBinding,
    private val fragment: OptedTransactionDetailsFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // The spinner is dismissed at once instead of after new data loads.
        this.binding.swipeRefresh.isRefreshing = false
        val viewModel = this.fragment.viewModel

        // Restart paging with a fresh source
        val source = this.fragment.pagingSourceProvider.get()
        // Setting this value to a fresh source from the fragment's provider is what restarts
        // paging for anyone observing pagingQuery.
        viewModel.pagingQuery.value = source
    }
}
