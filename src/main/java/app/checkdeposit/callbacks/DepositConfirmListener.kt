/*
 * Handles the answer to the endorsement question shown before a check deposit: confirming reads
 * the amount and memo fields and starts the deposit submission, while declining does nothing here.
 */
package app.checkdeposit.callbacks

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import app.databinding.DialogRemoteCheckDepositBinding
import deposit.SubmitDepositBlock
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DepositConfirmListener(
    val binding: DialogRemoteCheckDepositBinding,
    val dialog: RemoteCheckDepositBottomSheetDialog
) : ErrorDialog.DialogListener {
    override fun onNegativeClick() {
    }

    override fun onPositiveClick() {
        val viewModel = dialog.viewModel
        val amount = binding.amountInput.editText.text.toString()
        val memo = binding.memoInput.editText.text.toString()
        // Amount and memo are passed as raw strings, empty when the fields are blank; the block
        // runs on the IO dispatcher within the view model's scope.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = SubmitDepositBlock(viewModel, amount, memo, null))
    }
}
