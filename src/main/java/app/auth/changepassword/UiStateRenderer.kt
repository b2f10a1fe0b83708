package app.auth.changepassword

import app.databinding.ChangePasswordBinding

/**
 * Handles UI updates based on [UiState].
 * Enables the password fields only while idle and switches the view animator between its idle and loading children.
 */
class UiStateRenderer(private val binding: ChangePasswordBinding) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        binding.apply {
            val isLoading = state is UiState.Loading
            passwordLayout.isEnabled = !isLoading
            confirmPasswordLayout.isEnabled = !isLoading
            when (state) {
                is UiState.Idle -> viewAnimator.displayedChild = 0
                is UiState.Loading -> viewAnimator.displayedChild = 1
            }
        }
    }
}
