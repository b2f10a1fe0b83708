/*
 * An ErrorDialog listener whose dismiss and confirm callbacks both do nothing.
 */
package app.resetpin

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onDismiss() {

    }

    override fun onConfirm() {

    }
}
