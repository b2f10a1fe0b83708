/*
 * Swipe-to-refresh handler for the details screen that starts a new details fetch and clears the
 * spinner at once.
 */
package facility

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnora.melvovan.ui.main.account.facility_details.FacilityOrAgencyDetailsActivity
import app.databinding.ActivityFacilityOrAgencyDetailsBinding

class FacilityRefreshListener(
    val activity: FacilityOrAgencyDetailsActivity,
    val binding: ActivityFacilityOrAgencyDetailsBinding
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.viewModel.fetchDetails()
        // The fetch runs in a coroutine, so the spinner is cleared before it finishes, and
        // progress is shown by ProgressDialogObserver instead.
        binding.swipeRefresh.isRefreshing = false
    }
}
