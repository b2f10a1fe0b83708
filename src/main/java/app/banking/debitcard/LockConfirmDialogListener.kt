/*
 * Confirming the lock dialog suspends the card through the view model; cancelling does nothing
 * here.
 */
package app.banking.debitcard

import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import app.dialogs.ErrorDialog

class LockConfirmDialogListener(
    private val fragment: MelvovanBankDebitCardFragment
) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        fragment.viewModel.updateStatus("SUSPENDED")
    }

    override fun onCancel() {
        return
    }
}
