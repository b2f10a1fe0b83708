/*
 * Maps UI state onto the titles screen: Loading disables the controls and shows the switcher's
 * second child, and Idle shows the first.
 */
package app.profilesetup

import app.databinding.SelectTitlesBinding
import com.pelnora.melvovan.ui.user_profile_setup.SelectTitlesFragment

class TitleSelectionStateBinder(
  private val binding: SelectTitlesBinding,
  private val fragment: SelectTitlesFragment
) : Function1<UiState?, Unit> {

  override fun invoke(state: UiState?) {
    val isLoadingState: Boolean = state is UiState.Loading
    val isIdleState: Boolean = state is UiState.Idle

    // The title field also stays disabled while the address is valid.
    binding.titleLayout.setEnabled(!isLoadingState && !fragment.viewModel.isAddressValid)

    binding.selectedChipLayout.setEnabled(!isLoadingState)
    binding.continueButton.setEnabled(!isLoadingState)

    val switcher = binding.stateSwitcher
    // Other states, null included, leave the displayed child unchanged.
    if (isIdleState) {
      switcher.setDisplayedChild(0)
    } else if (isLoadingState) {
      switcher.setDisplayedChild(1)
    }
  }
}
