package app.address.ui

import app.dialogs.ErrorDialog

/**
 * A dialog listener whose positive and negative clicks both do nothing.
 */
class NoOpMessageDialogListener : ErrorDialog.DialogListener {
    override fun onConfirm() = Unit
    override fun onCancel() = Unit
}
