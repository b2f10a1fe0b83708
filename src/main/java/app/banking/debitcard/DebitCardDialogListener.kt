/*
 * Routes ErrorDialog callbacks to the debit card fragment: retry calls its view model's retry, and
 * cancel does nothing.
 */
package app.banking.debitcard

import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import app.dialogs.ErrorDialog

class DebitCardDialogListener(val fragment: MelvovanBankDebitCardFragment) : ErrorDialog.DialogListener {
    override fun onRetry() {
        fragment.viewModel().retry()
    }

    override fun onCancel() {
    }
}
