/*
 * Given a URL string, it resets the sheet's document view with it, then asks
 * RemoteCheckDepositBottomSheetDialog.updateSaveButton to refresh this sheet's save button.
 */
package app.checkdeposit.callbacks

import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog

// Expects one string parameter
class CheckDepositInputLambda(
    private val dialog: RemoteCheckDepositBottomSheetDialog
) : (String) -> Unit {

    override fun invoke(url: String) {
        dialog.resetDocumentView(url)
        RemoteCheckDepositBottomSheetDialog.updateSaveButton(dialog)
    }
}
