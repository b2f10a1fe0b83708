/*
 * Reflects a UiState on the add-address form: inputs and submit are disabled only while Loading,
 * and progressAnimator shows child 0 for Idle and child 1 for Loading.
 */
package app.address.handlers

import app.databinding.AddAddressBinding
import app.profilesetup.UiState

class LoadingStateObserver(private val binding: AddAddressBinding): (UiState) -> Unit {
    override fun invoke(uiState: UiState) {
        (uiState is UiState.Loading).also { disable ->
            binding.streetLineLayout.isEnabled = !disable
            binding.secondInputLayout.isEnabled = !disable
            binding.submitButton.isEnabled = !disable
        }
        val isLoading = uiState is UiState.Loading
        val textViewIntro = binding.progressAnimator
        // Any other state re-enables the inputs but leaves the displayed child unchanged.
        if (uiState is UiState.Idle) {
            textViewIntro.displayedChild = 0
        } else if (isLoading) {
            textViewIntro.displayedChild = 1
        }
    }
}
