/*
 * Error-dialog listener whose confirm and cancel callbacks both do nothing.
 */
package app.auth.changepassword

import app.dialogs.ErrorDialog

class NoOpCallbacks: ErrorDialog.DialogListener {

    override fun onConfirm() {

    }

    override fun onCancel() {

    }
}
