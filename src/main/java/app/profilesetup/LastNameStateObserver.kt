package app.profilesetup

import app.databinding.FragmentLastNameBinding

/**
 * A handler for UI state changes.
 * This class allows you to define actions to be performed when the UI state changes.
 *
 * @param binding The FragmentLastNameBinding instance associated with the UI.
 */
class LastNameStateObserver(private val binding: FragmentLastNameBinding) : Function1<UiState, Unit> {
    /**
     * Called when the UI state changes.
     *
     * @param uiState The updated UI state.
     */
    override fun invoke(uiState: UiState) {
        // Input is locked during Loading so the name can't change mid-request.
        binding.inputLayout.isEnabled = uiState !is UiState.Loading

        // States other than Idle and Loading keep the current animator child.
        when (uiState) {
            is UiState.Idle -> {
                binding.animator.displayedChild = 0
            }

            is UiState.Loading -> {
                binding.animator.displayedChild = 1
            }

            else -> Unit
        }
    }
}
