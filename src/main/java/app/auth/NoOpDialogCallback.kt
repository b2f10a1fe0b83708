package app.auth

import app.dialogs.ErrorDialog

/**
 * [ErrorDialog.DialogListener] that does nothing on either button.
 */
class NoOpDialogCallback : ErrorDialog.DialogListener {
    /**
     * Holds no state, so one instance can serve any number of dialogs.
     */
    override fun onNegativeClick() {
        // No-op
    }

    override fun onPositiveClick() {
        // No-op
    }
}
