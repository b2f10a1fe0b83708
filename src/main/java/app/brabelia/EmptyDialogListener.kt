/*
 * Dialog listener for this package whose confirm and cancel both do nothing.
 */
package app.brabelia

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onConfirm() {
    }

    override fun onCancel() {
    }
}
