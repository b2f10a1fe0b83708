/*
 * Maps each paging load-state change onto the history screen in two separate passes. The refresh
 * state drives the full shimmer, the swipe spinner and the choice between list and empty view, and
 * the append state drives the single-row shimmer below the list. Both passes run on every call, so
 * a finished refresh can still show an appending row.
 */
package app.ui.history

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.databinding.FragmentHistoryBinding
import app.network.error.ApiError
import app.network.error.NetworkError
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.history.HistoryFragment

/**
 * Load-state listener of the benefits history list: the full shimmer while the first page loads,
 * then the list or the empty view; a failed first page shows the inline error screen (retry reloads
 * the list), a failed next page an error dialog.
 */
class HistoryStateObserver(
    private val fragment: HistoryFragment,
    private val binding: FragmentHistoryBinding
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        when (val refresh = loadStates.refresh) {
            is LoadState.Loading -> fragment.showLoading()
            is LoadState.NotLoading -> {
                hideShimmer()
                binding.swipeRefresh.isRefreshing = false
                // Exactly one of the list and the empty view is shown: with 0 items the list is
                // GONE and the empty view VISIBLE.
                binding.historyRv.visibility = if (fragment.adapter.itemCount != 0) View.VISIBLE else View.GONE
                binding.noBenefitsLV.visibility = if (fragment.adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
            is LoadState.Error -> {
                hideShimmer()
                binding.swipeRefresh.isRefreshing = false
                // A failure that is not an ApiError is wrapped in one built from its message
                // alone.
                val error = refresh.error as? ApiError ?: ApiError(refresh.error.localizedMessage, null)
                // The error is shown inline rather than as a dialog, and each failure gets a fresh
                // loader for its retry.
                error.showDialog = false
                error.retry = HistoryPagingLoader(fragment)
                // A NetworkError always gets the fixed internet text, whatever its own message
                // says.
                val message = if (error is NetworkError) fragment.getString(R.string.internet_error)
                else error.localizedMessage ?: fragment.getString(R.string.something_went_wrong)
                fragment.showErrorContent(error, message, fragment.getString(R.string.status_code, error.code))
            }
        }
        when (val append = loadStates.append) {
            is LoadState.Loading -> HistoryFragment.showShimmer(fragment)
            is LoadState.NotLoading -> hidePagingShimmer()
            is LoadState.Error -> {
                // The row shimmer is hidden before the dialog opens, so it does not keep running
                // under it.
                hidePagingShimmer()
                HistoryFragment.showErrorDialog(
                    fragment, append.error.localizedMessage ?: fragment.getString(R.string.something_went_wrong)
                )
            }
        }
    }

    private fun hideShimmer() = binding.shimmerViewContainer.run {
        stopShimmer()
        visibility = View.GONE
    }

    private fun hidePagingShimmer() = binding.singleViewShimmer.run {
        stopShimmer()
        visibility = View.GONE
    }
}
