/*
 * Dialog listener whose cancel and confirm callbacks both do nothing.
 */
package ui.callbacks

import app.dialogs.ErrorDialog

class NoOpDialogListener : ErrorDialog.DialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
    }
}
