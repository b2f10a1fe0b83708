/*
 * Handles swipe-to-refresh on the stats screen: it clears the pull spinner immediately, then asks
 * the view model to reload shift details.
 */
package app.shiftdetails.handlers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentShiftStatsBinding
import com.pelnora.melvovan.ui.main.shifts.details.ShiftStatsFragment

class ShiftStatsRefreshListener(
    private val binding: FragmentShiftStatsBinding,
    private val fragment: ShiftStatsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        fragment.viewModel.loadShiftDetails()
    }
}
