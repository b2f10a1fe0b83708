/*
 * Confirming the dialog runs disableCardCoroutine on an IO coroutine in the view model's scope.
 * The work is not tied to the dialog, and it is cancelled when the view model is cleared.
 * Cancelling does nothing.
 */
package app.banking.debitcard

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.banking.banking_home.debit_card.MelvovanBankDebitCardFragment
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnlockConfirmDialogListener(
    private val fragment: MelvovanBankDebitCardFragment
) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            disableCardCoroutine(viewModel)
        }
    }

    override fun onCancel() {
        return
    }
}
