package account

import app.dialogs.ErrorDialog

/**
 * Used where a dialog's buttons need no extra action.
 */
class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onConfirm() {
    }

    override fun onCancel() {
    }
}
