/*
 * Dialog listener whose confirm and cancel callbacks both do nothing.
 */
package app.banking.benefits

import app.dialogs.ErrorDialog

class NoOpDialogListener : ErrorDialog.DialogListener {
    override fun onConfirm() {}
    override fun onCancel() {}
}
