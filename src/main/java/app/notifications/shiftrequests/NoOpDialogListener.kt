/*
 * Dialog listener whose two actions do nothing.
 */
package app.notifications.shiftrequests

import app.dialogs.ErrorDialog

class NoOpDialogListener : ErrorDialog.DialogListener {
    override fun onPrimaryAction() {
    }

    override fun onSecondaryAction() {
    }
}
