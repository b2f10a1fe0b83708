/*
 * Switches the content flipper by UI state: Loading shows child 1, Idle shows child 0, and any
 * other state leaves the current child showing.
 */
package app.kyc.govtdocs

import app.databinding.W9CertificationsBinding
import app.feature.KycViewModel

class LoadingStateHandler(
    private val binding: W9CertificationsBinding,
) : (KycViewModel.UiState) -> Unit {

    override fun invoke(uiState: KycViewModel.UiState) {
        if (uiState is KycViewModel.UiState.Loading) {
            binding.contentFlipper.displayedChild = 1
        } else if (uiState is KycViewModel.UiState.Idle) {
            binding.contentFlipper.displayedChild = 0
        }
    }
}
