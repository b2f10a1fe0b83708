/*
 * Applies the transaction load state to the transactions shimmer: Idle stops and hides it, while
 * Loading hides a visible error view and the empty-state group, then shows and starts the shimmer.
 * A null or other state, or a missing binding, changes nothing.
 */
package income

import android.view.View
import androidx.core.view.isVisible
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.income.IncomeFragment
import app.dashboard.DashboardViewModel

internal class TransactionsStateObserver(
    private val fragment: IncomeFragment,
) : Function1<DashboardViewModel.UiState?, Unit> {
    override fun invoke(state: DashboardViewModel.UiState?) {
        when {
            state is DashboardViewModel.UiState.Idle -> {
                fragment.binding?.let { binding ->
                    binding.transactionsShimmer.stopShimmer()
                    binding.transactionsShimmer.visibility = View.GONE
                }
            }

            state is DashboardViewModel.UiState.Loading -> {
                fragment.binding?.let { binding ->
                    if (binding.errorComposeView.isVisible) {
                        binding.errorComposeView.visibility = View.GONE
                    }
                    // The empty-state group is hidden so it does not show beside the shimmer
                    // during a load; TransactionsListBinder sets it again when a page arrives.
                    binding.noTransactionsGrp.visibility = View.GONE
                    binding.transactionsShimmer.visibility = View.VISIBLE
                    binding.transactionsShimmer.startShimmer()
                }
            }
        }
    }
}
