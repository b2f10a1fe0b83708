/*
 * Dialog listener whose dismiss and confirm callbacks both do nothing.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onDismiss() {}
    override fun onConfirm() {}
}
