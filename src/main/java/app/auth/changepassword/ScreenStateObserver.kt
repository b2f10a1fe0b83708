/*
 * Maps a UiState onto the enter-password screen: the field is disabled only during Loading, and
 * the switcher shows child 0 for Idle and child 1 for Loading.
 */
package app.auth.changepassword

import app.databinding.FragmentEnterPasswordBinding as ChangePasswordBinding

class ScreenStateObserver(private val binding: ChangePasswordBinding) : (UiState?) -> Unit {

    override fun invoke(state: UiState?) {
        with(binding) {
            with(passwordLayout) {
                isEnabled = state !is UiState.Loading
            }

            // Any other state, null included, keeps the current switcher child but re-enables the
            // field.
            when (state) {
                is UiState.Idle -> {
                    switcher.displayedChild = 0
                }

                is UiState.Loading -> {
                    switcher.displayedChild = 1
                }

                else -> {}
            }
        }
    }
}
