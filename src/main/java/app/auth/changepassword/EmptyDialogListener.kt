package app.auth.changepassword

import app.dialogs.ErrorDialog

/**
 * For dialogs that need a listener but no action on either button.
 */
class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onConfirm() {
        // do nothing
    }

    override fun onCancel() {
        // do nothing
    }
}
