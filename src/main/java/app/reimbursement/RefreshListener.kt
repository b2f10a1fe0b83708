/*
 * Handles a pull-to-refresh by kind. Kind 0 takes a details binding and its fragment, hides the
 * content, and reloads the reimbursement by its navigation id. Any other kind takes a history
 * fragment and its binding and gives the paging query a fresh source. The order of subject and
 * extra flips between the two kinds.
 */
package app.reimbursement

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentHistoryBinding
import app.databinding.ReimbursementDetailsBinding
import com.pelnora.melvovan.ui.main.account.reimbursement.details.ReimbursementDetailsFragment
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history.HistoryFragment

class RefreshListener(
    private val kind: Int,
    private val subject: Any,
    private val extra: Any
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            0 -> {
                val binding = subject as ReimbursementDetailsBinding
                val fragment = extra as ReimbursementDetailsFragment
                // The swipe spinner is turned off at once rather than when loading ends.
                binding.swipeRefresh.isRefreshing = false
                binding.ll.visibility = View.GONE
                fragment.getViewModel().loadReimbursementDetails(fragment.navArgs.value.id)
            }
            else -> {
                val self = this.subject as HistoryFragment
                val binding = extra as FragmentHistoryBinding
                val query = self.getViewModel().eligiblePagingQuery
                // Each refresh asks the provider for a new source, and assigning it to the query
                // value is the only step here that starts the reload.
                query.value = self.pagingSourceProvider.get()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}

/** The benefits view model the history page shares with its parent. */
private fun HistoryFragment.getViewModel() = viewModel
