package app.otp

import app.dialog.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onDismiss() {}

    override fun onCancel() {}
}
