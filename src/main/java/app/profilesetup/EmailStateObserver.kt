/*
 * Maps a UiState onto the email form: the input is disabled only while loading, and Idle or
 * Loading also set the continue button and the animator child.
 */
package app.profilesetup

import app.databinding.EmailFormBinding

/** Email state observer */
class EmailStateObserver(private val binding: EmailFormBinding) : Function1<UiState, Unit> {

    override fun invoke(state: UiState) {
        binding.inputLayout.isEnabled = state !is UiState.Loading

        // Any other state leaves the button and the animator as they were.
        when (state) {
            is UiState.Idle -> {
                binding.continueButton.isEnabled = true
                binding.animator.displayedChild = 0
            }

            is UiState.Loading -> {
                binding.continueButton.isEnabled = false
                binding.animator.displayedChild = 1
            }

            else -> Unit
        }
    }
}
