package app.notifications.shiftrequests

import dialogs.ErrorDialog

/**
 * Both dialog actions do nothing.
 */
class NoOpDialogListener : ErrorDialog.DialogListener {
    override fun onPrimaryAction() {
    }

    override fun onSecondaryAction() {
    }
}
