/*
 * Turns each debit card UI state into view changes. While a request runs, the limit section, the
 * secondary section and the status area each flip to child 1. The loading-hidden state sets all
 * three back to child 0, turns the container back on, dismisses the progress dialog and stops the
 * shimmer. Any other state leaves the views as they are.
 */
package app.banking.debitcard

import android.view.View
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import app.databinding.DebitCardBinding
import debitcard.DebitCardViewModel.DebitCardUiState

class DebitCardStateObserver(
    private val binding: DebitCardBinding, private val fragment: MelvovanBankDebitCardFragment
) : (DebitCardUiState) -> Unit {
    override fun invoke(state: DebitCardUiState) {
        if (state is DebitCardUiState.DebitCardLoadingHidden) {
            // The fragment's binding is nullable, so these steps are skipped once its view is
            // gone; the constructor binding is used for the rest.
            fragment.binding?.run {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
            }
            fragment.progressDialog.dismiss()
            binding.limitSection.flipper.displayedChild = 0
            binding.secondarySection.flipper.displayedChild = 0
            binding.statusFlipper.displayedChild = 0
            binding.container.isEnabled = true
        } else if (state is DebitCardUiState.DebitCardErrorShown) {
            fragment.binding?.run {
                // Swaps the error view back for the content container only when the error view is
                // showing, then hides the scroll view behind a running shimmer.
                if (errorComposeView.visibility == View.VISIBLE) {
                    errorComposeView.visibility = View.GONE
                    container.visibility = View.VISIBLE
                }
                scrollView.visibility = View.GONE
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            }
        } else if (state is DebitCardUiState.DebitCardLoadingShown) {
            binding.limitSection.flipper.displayedChild = 1
        }
        else if (state is DebitCardUiState.DebitCardListLoadingShown) {
            binding.secondarySection.flipper.displayedChild = 1
        }
        else if (state is DebitCardUiState.DebitCardProgressShown) {
            fragment.progressDialog.show()
        } else if (state is DebitCardUiState.DebitCardSubmitDisabled) {
            // Stays disabled, with the status flipper on child 1, until a loading-hidden state
            // arrives.
            binding.container.isEnabled = false
            binding.statusFlipper.displayedChild = 1
        }
    }
}
