package app.otp

import app.dialogs.ErrorDialog

/** no operation dialog listener */
class NoOpDialogListener : ErrorDialog.DialogListener {
    /**
     * Both callbacks ignore the event, for dialogs that need no follow-up action.
     */
    override fun onCancel() = Unit
    override fun onConfirm() = Unit

}
