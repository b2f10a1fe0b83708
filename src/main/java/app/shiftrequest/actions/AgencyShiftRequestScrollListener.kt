/*
 * Drives paging for the agency shift request list: each scroll event checks whether the final
 * adapter item is visible and, if so, may ask the fragment's view model to refresh.
 */
package app.shiftrequest.actions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShiftRequestAgencyBinding
import app.notifications.NotificationsViewModel
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment

class AgencyShiftRequestScrollListener(
    private val binding: ShiftRequestAgencyBinding,
    private val fragment: ShiftRequestAgencyFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws unless binding.recyclerView uses a LinearLayoutManager; on an empty
        // adapter, size - 1 is -1, which equals NO_POSITION when nothing is visible.
        val lastOfEntire =
            (binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val newsfeedsAdapter = fragment.adapter
        // Load more once the last item is reached while the list is idle
        if (lastOfEntire == newsfeedsAdapter.items.size - 1 &&
            fragment.viewModel().uiState.value == NotificationsViewModel.UiState.Idle &&
            fragment.viewModel().initialLoad
        ) {
            fragment.viewModel().refresh()
        }
    }
}
