package app.banking.benefits

import app.dialogs.ErrorDialog

/**
 * A dialog listener that ignores both the confirm and the cancel events.
 */
class NoOpCallbackPrimary : ErrorDialog.DialogListener {
    override fun onConfirm() {}
    override fun onCancel() {}
}
