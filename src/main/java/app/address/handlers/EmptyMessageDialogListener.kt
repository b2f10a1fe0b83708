package app.address.handlers

import app.dialogs.ErrorDialog

/**
 * Used where a dialog needs no follow-up action on confirm or cancel.
 */
class EmptyMessageDialogListener : ErrorDialog.DialogListener {
    override fun onConfirm() {
        //No implementation needed
    }
    override fun onCancel() {
        //No implementation needed
    }
}
