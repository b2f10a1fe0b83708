/*
 * An ErrorDialog listener whose confirm and cancel callbacks both do nothing.
 */
package app.benefits.eligible

import app.dialogs.ErrorDialog

class NoOpDialogListener() : ErrorDialog.DialogListener {
    override fun onConfirm() {
        // do nothing
        
    }

    override fun onCancel() {
        // do nothing
    }
}
