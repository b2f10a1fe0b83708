package app.profile.image

import app.dialogs.ErrorDialog

/**
 * Empty adapter for error dialog callbacks that don't need specific behavior.
 */
class EmptyCallbackAdapter : ErrorDialog.DialogListener {
    /**
     * Cancelling or dismissing the error dialog triggers no further action.
     */
    override fun onCancel() {}
    override fun onConfirm() {}
}
