/*
 * Dialog listener whose primary and secondary clicks both do nothing.
 */
package app.auth.changepassword

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onPrimaryClick() {
        // do nothing
    }

    override fun onSecondaryClick() {
        // do nothing
    }
}
