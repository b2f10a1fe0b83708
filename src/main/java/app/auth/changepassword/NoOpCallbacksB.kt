package app.auth.changepassword

import app.ui.dialog.ErrorDialog

/**
 * Same as NoOpCallbacks: confirm and cancel take no action.
 */
class NoOpCallbacksB : ErrorDialog.DialogListener {

    override fun onConfirm() {

    }

    override fun onCancel() {

    }
}
