package app.profilesetup

import app.databinding.FragmentSetGenderBinding

/**
 * A handler for UI state changes.
 * This class allows you to define actions to be performed when the UI state changes.
 *
 * @param binding The FragmentSetGenderBinding instance associated with the UI.
 */
class ProfileStateObserver(private val binding: FragmentSetGenderBinding) : Function1<UiState, Unit> {
    /**
     * Called when the UI state changes.
     *
     * @param uiState The updated UI state.
     */
    override fun invoke(uiState: UiState) {
        // Options stay disabled while loading
        val isLoading = uiState is UiState.Loading
        // Disabling the option cards blocks new selections while a request is in flight.
        binding.male.content.isEnabled = !isLoading
        binding.female.content.isEnabled = !isLoading
        binding.other.content.isEnabled = !isLoading
        binding.notKnown.content.isEnabled = !isLoading
        // States other than Idle and Loading leave the animator on its current child.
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
