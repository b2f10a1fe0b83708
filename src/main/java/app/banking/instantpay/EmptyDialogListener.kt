/*
 * Dialog listener whose confirm and cancel handlers both do nothing.
 */
package app.banking.instantpay

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {

    override fun onConfirm() {
    }

    override fun onCancel() {
    }
}
