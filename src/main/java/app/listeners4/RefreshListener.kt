/*
 * Swipe-to-refresh handler shared by two screens and chosen by kind. With kind 0 it reloads the
 * punch details for the request id in the navigation args; any other value refreshes the
 * shift-requests list. first and second are untyped and cast per kind, so callers must pass them
 * in the matching order.
 */
package app.listeners4

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.DashboardBinding
import app.databinding.ShiftRequestsBinding
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment

class RefreshListener(
    val kind: Int,
    val first: Any,
    val second: Any,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            0 -> {
                val fragment = first as RequestDetailsFragment
                val dashboardBinding = second as DashboardBinding
                fragment.viewModel.loadPunchDetails(id = fragment.navArgs.requestId)
                dashboardBinding.swipeRefreshSecond.isRefreshing = false
            }
            else -> {
                // The argument order is the reverse of kind 0: here first is the binding and
                // second is the fragment. The spinner is cleared before the list refresh starts.
                val shiftRequestsBinding = first as ShiftRequestsBinding
                val fragment = second as ShiftRequestsFragment
                shiftRequestsBinding.swipeRefresh.isRefreshing = false
                fragment.refreshList()
            }
        }
    }
}
