/*
 * Dialog listener that does nothing when either button is clicked.
 */
package app.address.ui

import app.dialogs.ErrorDialog

class NoOpMessageDialogListener : ErrorDialog.DialogListener {
    override fun onPositiveClick() = Unit
    override fun onNegativeClick() = Unit
}
