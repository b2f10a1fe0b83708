/*
 * Draws security view model states onto the change pin screen. The button and the new pin field
 * are disabled only while loading. The button animator shows child 0 when idle and child 1 when
 * loading.
 */
package app.changepin

import android.view.View
import app.databinding.ChangePinBinding
import security.SecurityViewModel

class PinStateRenderer(
    val binding: ChangePinBinding,
) : (SecurityViewModel.UiState) -> Unit {
    override fun invoke(it: SecurityViewModel.UiState) {
        binding.changePinButton.isEnabled = it != SecurityViewModel.UiState.LoadingState
        binding.newPinView.isEnabled = it != SecurityViewModel.UiState.LoadingState

        when (it) {
            is SecurityViewModel.UiState.IdleState ->
                binding.buttonAnimator.displayedChild = 0
            is SecurityViewModel.UiState.LoadingState -> {
                // When loading starts, a visible error view gives way to the details layout, so a
                // retry does not keep showing the old error.
                if (binding.errorComposeView.visibility == View.VISIBLE) {
                    binding.errorComposeView.visibility = View.GONE
                    binding.detailsLayout.visibility = View.VISIBLE
                }

                binding.buttonAnimator.displayedChild = 1
            }
        }
    }
}
