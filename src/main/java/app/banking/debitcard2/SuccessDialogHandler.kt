/*
 * Shows a success dialog carrying the given message; its DialogDismissCallback finishes the
 * hosting activity when the dialog is closed.
 */
package app.banking.debitcard2

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment

class SuccessDialogHandler(
    private val fragment: RequestDebitCardFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        // No message resource is passed, so the given text is the only body supplied.
        ErrorDialog(
            context = fragment.requireActivity(),
            callback = DialogDismissCallback(fragment),
            titleRes = R.string.success_exclamation,
            messageRes = null,
            positiveButtonStringRes = R.string.close,
            iconDrawableRes = R.drawable.ic_success,
            bodyText = message
        ).show()
    }
}
