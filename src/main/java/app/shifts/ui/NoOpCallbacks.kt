/*
 * Implements ErrorDialog.DialogListener with empty dismiss and close handlers, so these dialog
 * events are ignored.
 */
package app.shifts.ui

import app.dialogs.ErrorDialog

class NoOpCallbacks : ErrorDialog.DialogListener {
    override fun onDismiss() {
        // No-op
    }

    override fun onClose() {
        // No-op
    }
}
