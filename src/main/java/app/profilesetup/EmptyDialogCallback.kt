/*
 * ErrorDialog listener whose primary and secondary clicks both do nothing.
 */
package app.profilesetup

import app.dialogs.ErrorDialog

class EmptyDialogCallback : ErrorDialog.DialogListener {
    override fun onPrimaryClick() {
    }

    override fun onSecondaryClick() {
    }
}
