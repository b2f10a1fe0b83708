package changepassword

import app.dialogs.ErrorDialog

/**
 * No-op implementation of [ErrorDialog.DialogListener].
 * Used when dialog buttons should only dismiss without performing any action.
 */
class NoOpDialogCallback : ErrorDialog.DialogListener {
    /**
     * Both callbacks are empty, so a click triggers nothing beyond the dialog's own handling.
     */
    override fun onConfirm() {}

    override fun onCancel() {}
}
