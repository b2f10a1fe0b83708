/*
 * Drives the credit shimmer from the dashboard UiState: Loading shows and starts it, Idle stops
 * and hides it, and other states do nothing. Both branches are skipped while the fragment's
 * binding is null.
 */
package dorrovo.ui

import android.view.View
import app.dashboard.DashboardViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.DorroVoFragment

class LoadingShimmerObserver(
    private val fragment: DorroVoFragment,
) : (DashboardViewModel.UiState) -> Unit {
    override fun invoke(state: DashboardViewModel.UiState) {
        if (state is DashboardViewModel.UiState.Idle) {
            fragment.binding?.apply {
                // The animation is stopped before hiding, so it does not keep running while
                // invisible.
                creditShimmer.stopShimmer()
                creditShimmer.visibility = View.GONE
            }
        } else if (state is DashboardViewModel.UiState.Loading) {
            fragment.binding?.apply {
                creditShimmer.visibility = View.VISIBLE
                creditShimmer.startShimmer()
            }
        }
    }
}
