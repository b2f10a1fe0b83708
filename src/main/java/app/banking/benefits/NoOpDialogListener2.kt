/*
 * Dialog listener that ignores both confirm and cancel.
 */
package app.banking.benefits

import app.dialogs.ErrorDialog

class NoOpDialogListener2 : ErrorDialog.DialogListener {
    override fun onConfirm() = Unit
    override fun onCancel() = Unit
}
