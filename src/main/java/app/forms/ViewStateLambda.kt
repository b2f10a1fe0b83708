/*
 * Maps KycViewModel UI states onto the KYC layout. Idle shows the view switcher's first child.
 * Loading hides any visible error view, restores the details layout and shows the second child.
 * Any other state leaves the views unchanged.
 */
package app.forms

import androidx.core.view.isVisible
import app.databinding.KycLayoutBinding
import app.feature.KycViewModel

class ViewStateLambda(private val binding: KycLayoutBinding) : (KycViewModel.UiState) -> Unit {

    override fun invoke(viewState: KycViewModel.UiState) {
        when {
            viewState == KycViewModel.UiState.Idle -> binding.viewSwitcher.displayedChild = 0
            viewState == KycViewModel.UiState.Loading -> {
                if (binding.errorComposeView.isVisible) {
                    binding.errorComposeView.isVisible = false
                    binding.detailsLayout.isVisible = true
                }
                binding.viewSwitcher.displayedChild = 1
            }
        }
    }
}
