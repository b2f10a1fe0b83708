package app.profile.image

import app.databinding.FragmentProfileImageBinding
import app.profilesetup.UiState

/**
 * Observer for UI state changes that toggles the controls while loading.
 * 
 * @param binding The view binding to update
 */
class UploadStateObserver(
    private val binding: FragmentProfileImageBinding
) : (UiState) -> Unit {

    override fun invoke(state: UiState) {
        val isLoading = state is UiState.Loading
        binding.imageSwitcher.isEnabled = !isLoading
        binding.skipButton.isEnabled = !isLoading
        
        // States other than Idle and Loading re-enable the controls but leave the loading switcher
        // unchanged.
        when {
            state is UiState.Idle -> binding.loadingSwitcher.displayedChild = 0
            isLoading -> binding.loadingSwitcher.displayedChild = 1
        }
    }
}
