package app.notifications.shiftrequests

import yj.ErrorDialog

/**
 * Both actions do nothing, for dialogs that need no follow-up.
 */
internal class NoOpDialogCallback : ErrorDialog.DialogListener {
    override fun onPrimaryAction() {}

    override fun onSecondaryAction() {}
}
