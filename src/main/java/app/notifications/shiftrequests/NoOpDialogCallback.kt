/*
 * Dialog listener whose primary and secondary actions both do nothing.
 */
package app.notifications.shiftrequests

import app.dialogs.ErrorDialog

internal class NoOpDialogCallback : ErrorDialog.DialogListener {
    override fun onPrimaryAction() {}

    override fun onSecondaryAction() {}
}
