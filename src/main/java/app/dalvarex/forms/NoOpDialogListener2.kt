/*
 * Dialog listener whose dismiss and confirm handlers both do nothing, leaving the screen as it
 * was.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog

class NoOpDialogListener2 : ErrorDialog.DialogListener {
    override fun onDismiss() {}
    override fun onConfirm() {}
}
