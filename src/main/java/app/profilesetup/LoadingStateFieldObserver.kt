/*
 * Mirrors the loading state onto the first-name step: while Loading the input is disabled and the
 * view animator shows child 1; Idle re-enables it and shows child 0.
 */
package app.profilesetup

import android.widget.ViewAnimator
import app.databinding.FragmentFirstNameBinding

class LoadingStateFieldObserver(private val binding: FragmentFirstNameBinding) : Function1<UiState, Unit> {

    override fun invoke(uiState: UiState) {
        val isLoading = uiState is UiState.Loading
        binding.inputLayout.isEnabled = !isLoading
        val viewAnimator: ViewAnimator = binding.viewAnimator
        if (uiState is UiState.Idle) {
            viewAnimator.displayedChild = 0
        } else if (isLoading) {
            viewAnimator.displayedChild = 1
        }
    }
}
