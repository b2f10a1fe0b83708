package app.kyc.govtdocs

import app.databinding.KycFragmentBinding
import app.feature.KycViewModel

// Locks the document number field and shows the loader while a request runs
class SubmitStateObserver(
    private val binding: KycFragmentBinding
) : (KycViewModel.UiState) -> Unit {
    override fun invoke(state: KycViewModel.UiState) {
        // Child 0 is the normal content and child 1 the loader.
        if (state is KycViewModel.UiState.Idle) {
            binding.documentNumber.inputLayout.isEnabled = true
            binding.loaderFlipper.displayedChild = 0
        } else if (state is KycViewModel.UiState.Loading) {
            binding.documentNumber.inputLayout.isEnabled = false
            binding.loaderFlipper.displayedChild = 1
        }
    }
}
