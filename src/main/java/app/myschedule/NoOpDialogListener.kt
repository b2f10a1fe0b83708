package app.myschedule

import app.dialogs.ErrorDialog

// Dummy ErrorDialog.DialogListener that does nothing
class NoOpDialogListener : ErrorDialog.DialogListener {
    /**
     * For informational dialogs where neither button should trigger any further action.
     */
    override fun onConfirm() {
        // No-op
    }
    override fun onCancel() {
        // No-op
    }
}
