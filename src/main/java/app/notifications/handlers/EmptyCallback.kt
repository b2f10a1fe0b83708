package app.notifications.handlers

import app.dialogs.ErrorDialog

/**
 * Listener for error dialogs whose dismiss or completion needs no follow-up.
 */
class EmptyCallback : ErrorDialog.DialogListener {
    override fun onDismiss() {
        // Empty dismiss callback – no action needed
    }

    override fun onComplete() {
        // Empty complete callback – no action needed
    }

}
