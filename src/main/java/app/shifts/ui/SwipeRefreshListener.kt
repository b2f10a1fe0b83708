/*
 * Handles pull to refresh by posting to the view model's refresh trigger and asking it to refresh
 * shifts. It then stops the spinner at once rather than waiting for results.
 */
package app.shifts.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ShiftsBinding
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

class SwipeRefreshListener(
    private val binding: ShiftsBinding,
    private val fragment: ShiftsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refreshTrigger.setValue(Unit)
        fragment.viewModel.refreshShifts()
        binding.refreshLayout.isRefreshing = false
    }
}
