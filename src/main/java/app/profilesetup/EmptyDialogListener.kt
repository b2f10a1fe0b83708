/*
 * Dialog listener whose positive and negative clicks both do nothing.
 */
package app.profilesetup

import app.dialogs.ErrorDialog

/** Empty dialog listener */
class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onNegativeClick() {
    }

    override fun onPositiveClick() {
    }
}
