package app.profilesetup

import app.dialogs.ErrorDialog

/**
 * Dialog listener for errors where neither button needs any follow-up.
 */
class NoOpErrorDialogListener : ErrorDialog.DialogListener {
    override fun onPositiveClick() {
        // No operation needed for error dialog
    }

    override fun onNegativeClick() {
        // No operation needed for error dialog
    }
}
