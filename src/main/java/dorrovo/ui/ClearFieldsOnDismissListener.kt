package dorrovo.ui

import android.content.DialogInterface
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.CreditRequestDialog

class ClearFieldsOnDismissListener(
    private val fragment: CreditRequestDialog,
) : DialogInterface.OnDismissListener {
    /**
     * Empties both inputs on every close, so reopening starts blank. Does nothing once binding is
     * null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        fragment.binding?.apply {
            amountInput.text?.clear()
            optionalInput.text?.clear()
        }
        // Set in place of the DialogFragment's own dismiss listener, so it hands the close on to
        // the fragment, which then removes itself and can be shown again.
        fragment.onDismiss(dialog)
    }
}
