/*
 * Maps the dashboard UiState onto the request list's loading display. Loading hides the
 * empty-requests group, disables swipe-to-refresh and shows and starts the shimmer, while Idle
 * stops and hides the shimmer and re-enables refresh. Any other state changes nothing, and a null
 * binding makes both branches do nothing.
 */
package dorrovo.ui

import android.view.View
import app.dashboard.DashboardViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.DorroVoFragment

class ContentStateObserver(
    private val fragment: DorroVoFragment,
) : (DashboardViewModel.UiState) -> Unit {
    override fun invoke(state: DashboardViewModel.UiState) {
        if (state is DashboardViewModel.UiState.Idle) {
            fragment.binding?.apply {
                requestsShimmer.stopShimmer()
                requestsShimmer.visibility = View.GONE
                swipeRefresh.isEnabled = true
            }
        } else if (state is DashboardViewModel.UiState.Loading) {
            fragment.binding?.apply {
                noCreditRequestsGrp.visibility = View.GONE
                swipeRefresh.isEnabled = false
                requestsShimmer.visibility = View.VISIBLE
                requestsShimmer.startShimmer()
            }
        }
    }
}
