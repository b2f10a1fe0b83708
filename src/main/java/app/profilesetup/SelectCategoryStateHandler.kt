/*
 * Applies a UiState to the category screen. Loading disables the input layout, field and next
 * button and shows the animator's second child, while Idle shows the first.
 */
package app.profilesetup

import com.pelnora.melvovan.ui.user_profile_setup.SelectCategoryFragment
import app.databinding.SelectCategoryBinding

class SelectCategoryStateHandler(
    val binding: SelectCategoryBinding,
    val fragment: SelectCategoryFragment
) : Function1<UiState, Unit> {
    override fun invoke(state: UiState) {
        val isLoading = state is UiState.Loading
        // isBusy also disables the layout and the button, but not the field. For example, Idle
        // with isBusy true leaves only the field enabled.
        binding.inputLayout.isEnabled = !isLoading && !fragment.viewModel.isBusy
        binding.field.isEnabled = !isLoading
        binding.nextButton.isEnabled = !isLoading && !fragment.viewModel.isBusy
        val animator = binding.animator
        // States other than Idle and Loading keep the current animator child.
        if (state is UiState.Idle) {
            animator.displayedChild = 0
        } else if (isLoading) {
            animator.displayedChild = 1
        }
    }
}
