package app.banking.debitcard2

import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.main.banking.banking_home.request_debit_card.RequestDebitCardFragment

/**
 * Dialog callback that finishes the hosting activity when the dialog is closed.
 */
@Suppress("EmptyFunctionBlock")
class DialogDismissCallback(
    private val fragment: RequestDebitCardFragment
) : ErrorDialog.DialogListener {
    /**
     * @see [ErrorDialog.DialogListener.onDismiss] not implemented
     */
    override fun onDismiss() {}

    /**
     * Closing ends the whole activity, not just this fragment. A plain dismissal does nothing.
     */
    override fun onClose() {
        fragment.requireActivity().finish()
    }
}
