/*
 * Applies the stats load state to the stats shimmer: Idle stops and hides the shimmer, while
 * Loading hides any visible error view, then shows and starts the shimmer. A null or other state,
 * or a missing binding, leaves the views as they are.
 */
package income

import android.view.View
import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.IncomeFragment
import app.dashboard.DashboardViewModel

internal class LoadingStateObserver(
    private val fragment: IncomeFragment,
) : Function1<DashboardViewModel.UiState?, Unit> {
    override fun invoke(state: DashboardViewModel.UiState?) {
        when {
            state is DashboardViewModel.UiState.Idle -> {
                fragment.binding?.let { binding ->
                    binding.statsShimmer.stopShimmer()
                    binding.statsShimmer.visibility = View.GONE
                }
            }

            state is DashboardViewModel.UiState.Loading -> {
                fragment.binding?.let { binding ->
                    if (binding.errorComposeView.isVisible) {
                        binding.errorComposeView.visibility = View.GONE
                    }
                    binding.statsShimmer.visibility = View.VISIBLE
                    binding.statsShimmer.startShimmer()
                }
            }
        }
    }
}
