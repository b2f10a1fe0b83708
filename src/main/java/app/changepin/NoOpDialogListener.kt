/*
 * Dialog listener whose confirm and cancel handlers both do nothing.
 */
package app.changepin

import app.dialogs.ErrorDialog

class NoOpDialogListener : ErrorDialog.DialogListener {
    override fun onConfirm() {
        // No-op
    }

    override fun onCancel() {
        // No-op
    }
}
