package app.notifications.handlers

import app.dialogs.ErrorDialog

/**
 * Listener for error dialogs whose dismiss or completion needs no follow-up.
 */
class EmptyCallback : ErrorDialog.DialogListener {
    override fun onCancel() {
        // Empty dismiss callback – no action needed
    }

    override fun onConfirm() {
        // Empty complete callback – no action needed
    }

}
