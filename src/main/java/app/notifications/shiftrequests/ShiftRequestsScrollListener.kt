/*
 * Triggers loading of more shift requests when the list is scrolled to its last item, but only
 * while the view model reports no pending action and its initialLoad flag is set.
 */
package app.notifications.shiftrequests

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import app.databinding.ShiftRequestsBinding
import app.notifications.NotificationsViewModel

class ShiftRequestsScrollListener(
    private val binding: ShiftRequestsBinding,
    private val fragment: ShiftRequestsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Reads the layout manager from the binding rather than from the recyclerView argument;
        // the cast throws if that list uses another manager type.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // For example, with 20 requests a fetch is considered once position 19 is visible. With an
        // empty list both sides are -1, because NO_POSITION is returned, so the check also passes.
        if (lastVisibleItemPosition == fragment.adapter.requests.size - 1) {
            // Check if the last item in the list is visible
            val (actionStatus, _) = fragment.viewModel().pendingActionLive.value ?: return
            // onScrolled fires on every scroll step, so this fetch can be requested repeatedly
            // while the last item stays visible; only the Idle and initialLoad checks gate it.
            if (actionStatus == NotificationsViewModel.UiState.Idle && fragment.viewModel().initialLoad) {
                NotificationsViewModel.fetchShiftRequests(fragment.viewModel(), filter = fragment.filter)
            }
        }
    }
}
