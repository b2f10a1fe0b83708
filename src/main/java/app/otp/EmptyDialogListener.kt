package app.otp

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onDismiss() {}

    override fun onCancel() {}
}
