/*
 * Shows a success dialog with the given message, whose listener clears the sheet and flags success
 * on confirm. requireContext throws if the sheet currently has no context.
 */
package app.checkdeposit.callbacks

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog
import app.dialogs.ErrorDialog

// Shows the success dialog with the given message
class CheckDepositSuccessLambda(
    private val dialog: RemoteCheckDepositBottomSheetDialog
) : (String) -> Unit {

    override fun invoke(message: String) {
        val context = dialog.requireContext()
        ErrorDialog(
            context,
            R.string.success_exclamation,
            btnRightText = R.string.close,
            iconResId = R.drawable.ic_success,
            dialogListener = CheckDepositDialogListener(dialog),
            errorMessage = message
        ).show()
    }
}
