/*
 * Gives ErrorDialog a listener that does nothing on either confirm or cancel.
 */
package app.listeners4

import app.dialogs.ErrorDialog

class EmptyDialogListener2 : ErrorDialog.DialogListener {
    override fun onConfirm() {}

    override fun onCancel() {}
}
