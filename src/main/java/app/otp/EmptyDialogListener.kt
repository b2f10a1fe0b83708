/*
 * A dialog listener whose confirm and cancel callbacks both do nothing.
 */
package app.otp

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onConfirm() {}

    override fun onCancel() {}
}
