/*
 * Maps the upload view state onto the deposit form: Idle re-enables the memo and amount inputs and
 * shows the switcher's first child, while Loading disables the inputs and both upload buttons and
 * shows its second child. Any other state leaves the views unchanged.
 */
package app.checkdeposit.callbacks

import app.databinding.DialogRemoteCheckDepositBinding
import app.reimbursement3.ReimbursementViewModel.UiState

class UploadStateHandler(val binding: DialogRemoteCheckDepositBinding) : Function1<UiState, Unit> {
    override fun invoke(st: UiState) {
        when {
            st is UiState.Idle -> {
                binding.memoInput.inputLayout.isEnabled = true
                binding.amountInput.inputLayout.isEnabled = true
                binding.submitSwitcher.displayedChild = 0
            }
            st is UiState.Loading -> {
                binding.memoInput.inputLayout.isEnabled = false
                binding.amountInput.inputLayout.isEnabled = false
                binding.frontDocument.upload.uploadBtn.isEnabled = false
                binding.backDocument.upload.uploadBtn.isEnabled = false
                binding.submitSwitcher.displayedChild = 1
            }
        }
    }
}
