/*
 * Maps the forgot-password UI state onto the screen: the view animator shows child 0 for Idle and
 * child 1 for Loading.
 */
package app.auth.changepassword

import app.databinding.ForgetPasswordBinding

class ForgetPasswordStateObserver(private val binding: ForgetPasswordBinding) :
    (UiState?) -> Unit {

    override fun invoke(value: UiState?) {
        // Disabled only while Loading; Idle and null both enable the email field again.
        binding.emailInputLayout.isEnabled = value !is UiState.Loading
        when (value) {
            is UiState.Idle -> {
                binding.viewAnimator.displayedChild = 0
            }
            is UiState.Loading -> {
                binding.viewAnimator.displayedChild = 1
            }
            null -> {}
        }
    }
}
