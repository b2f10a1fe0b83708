/*
 * Supplies a dialog listener whose confirm and dismiss callbacks do nothing.
 */
package app.auth.phone

import app.dialogs.ErrorDialog

class SignInDialogListener : ErrorDialog.DialogListener {
    override fun onConfirm() {}
    override fun onDismiss() {}
}
