package app.profilesetup

import app.dialogs.ErrorDialog

/**
 * class : NoOpDialogListener
 *
 * Using this class to add an empty dialog listener into the dialog
 */
class NoOpDialogListener : ErrorDialog.DialogListener {
    /**
     * Both clicks are no-ops, the same as EmptyDialogListener in this package.
     */
    override fun onNegativeClick() {
    }

    override fun onPositiveClick() {
    }
}
