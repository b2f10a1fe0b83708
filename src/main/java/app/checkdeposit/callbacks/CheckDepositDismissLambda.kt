/*
 * Called with Unit, it ignores the value and clears the check deposit sheet's state.
 */
package app.checkdeposit.callbacks

import com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check.RemoteCheckDepositBottomSheetDialog

class CheckDepositDismissLambda(
    private val dialog: RemoteCheckDepositBottomSheetDialog
) : (Unit) -> Unit {

    override fun invoke(event: Unit) {
        dialog.clearState()
    }
}
