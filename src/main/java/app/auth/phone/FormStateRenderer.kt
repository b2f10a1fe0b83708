/*
 * Maps the sign-in state onto the layout: while Loading the email field is disabled and the
 * switcher shows its second child; Ready re-enables input and shows the first.
 */
package app.auth.phone

import app.databinding.SignInBinding

class FormStateRenderer(
    private val binding: SignInBinding
) : (PhoneLoginState) -> Unit {
    override fun invoke(state: PhoneLoginState) {
        binding.emailLayout.isEnabled = state !is PhoneLoginState.Loading
        with(binding) {
            when (state) {
                is PhoneLoginState.Ready -> {
                    switcher.displayedChild = 0
                }
                is PhoneLoginState.Loading -> {
                    switcher.displayedChild = 1
                }
            }
        }
    }
}
