/*
 * Dialog listener whose positive and negative clicks both do nothing.
 */
package app.profilesetup

import app.dialogs.ErrorDialog

class NoOpDialogCallback : ErrorDialog.DialogListener {
    override fun onPositiveClick() {}
    override fun onNegativeClick() {}
}
