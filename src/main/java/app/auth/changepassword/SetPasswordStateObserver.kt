/*
 * Maps a UiState onto the setup screen: both password layouts are disabled only during Loading,
 * and the switcher shows child 0 for Idle and child 1 for Loading.
 */
package app.auth.changepassword

import app.databinding.SetPasswordBinding

class SetPasswordStateObserver(private val binding: SetPasswordBinding) : (UiState?) -> Unit {

    override fun invoke(state: UiState?) {
        with(binding) {
            with(passwordLayout) {
                isEnabled = state !is UiState.Loading
            }

            with(confirmPasswordLayout) {
                isEnabled = state !is UiState.Loading
            }

            // A null or other state keeps the current switcher child while both fields are
            // re-enabled.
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
