/*
 * Shows the dashboard UI state on the instant-pay screen. The amount field and action button are
 * disabled only during Loading, and the animator shows child 1 for Loading and child 0 for Idle.
 */
package app.banking.instantpay

import androidx.core.view.isVisible
import app.dashboard.DashboardViewModel
import app.databinding.InstantPayBinding

class PaymentStateObserver(
    private val binding: InstantPayBinding,
) :
    Function1<DashboardViewModel.UiState, Unit> {
    override fun invoke(uiState: DashboardViewModel.UiState) {
        val isLoading = uiState is DashboardViewModel.UiState.Loading
        val enabled = !isLoading
        this.binding.enterAmountTv.isEnabled = enabled
        this.binding.enterAmountTv.isClickable = enabled
        this.binding.actionButton.isEnabled = enabled
        if (isLoading) {
            // Swaps a visible error view back for the details layout; states other than Loading
            // and Idle leave the animator unchanged.
            if (this.binding.errorComposeView.isVisible) {
                this.binding.errorComposeView.isVisible = false
                this.binding.detailslayout.isVisible = true
            }
            this.binding.contentAnimator.displayedChild = 1
        } else if (uiState is DashboardViewModel.UiState.Idle) {
            this.binding.contentAnimator.displayedChild = 0
        }
    }
}
