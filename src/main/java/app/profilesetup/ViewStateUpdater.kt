/*
 * Maps UI state onto the add-phone screen: Loading disables the phone input and shows the
 * switcher's second child, and Idle shows the first. Any other state, null included, keeps the
 * current child and leaves the input enabled.
 */
package app.profilesetup

import app.databinding.AddPhoneNumberBinding

class ViewStateUpdater(private val binding: AddPhoneNumberBinding) :
  Function1<UiState?, Unit> {

  override fun invoke(state: UiState?) {
    val isLoadingState: Boolean = state is UiState.Loading

    binding.includedPhone.phoneInput.setEnabled(!isLoadingState)

    val isIdleState: Boolean = state is UiState.Idle
    val switcher = binding.stateSwitcher
    if (isIdleState) {
      switcher.setDisplayedChild(0)
    } else if (isLoadingState) {
      switcher.setDisplayedChild(1)
    }
  }
}
