/*
 * Error-dialog listener with empty confirm and cancel handlers, so dialog buttons trigger nothing.
 */
package app.auth.changepassword

import app.dialogs.ErrorDialog

class NoOpCallbacksB : ErrorDialog.DialogListener {

    override fun onConfirm() {

    }

    override fun onCancel() {

    }
}
