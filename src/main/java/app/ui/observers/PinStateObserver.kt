/*
 * Switches the PIN creation screen between idle and loading states. Idle shows the first flipper
 * page and enables OTP entry. Loading shows the second page and disables entry. Null and other
 * states change nothing.
 */
package app.ui.observers

import android.view.View
import app.databinding.PinCreationBinding
import security.SecurityViewModel

class PinStateObserver(binding: PinCreationBinding) : (SecurityViewModel.UiState?) -> Unit {
    val binding: PinCreationBinding

    init {
        this.binding = binding
    }

    override fun invoke(uiState: SecurityViewModel.UiState?) {
        if (uiState is SecurityViewModel.UiState.IdleState) {
            binding.viewFlipper.displayedChild = 0
            binding.otpView.setEnabled(true)
        } else if (uiState is SecurityViewModel.UiState.LoadingState) {
            val errorComposeView: View = binding.errorComposeView
            // The main container is shown only when the error view was visible, so loading after
            // an error returns to the main layout.
            if (errorComposeView.getVisibility() == View.VISIBLE) {
                binding.errorComposeView.visibility = View.GONE
                binding.mainContainer.setVisibility(View.VISIBLE)
            }
            binding.viewFlipper.displayedChild = 1
            binding.otpView.setEnabled(false)
        }
    }
}
