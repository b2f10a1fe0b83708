/*
 * Listens to the success dialog built by CheckDepositSuccessLambda: dismissing does nothing, while
 * confirming clears the sheet's state and then marks the deposit successful on its view model.
 */
package app.checkdeposit.callbacks

import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import app.dialogs.ErrorDialog

class CheckDepositDialogListener(
    private val dialog: RemoteCheckDepositBottomSheetDialog
) : ErrorDialog.DialogListener {

    override fun onDismiss() {
        // No action on dismiss
    }

    override fun onConfirm() {
        dialog.clearState()
        dialog.viewModel.setDepositSuccess(true)
    }
}
