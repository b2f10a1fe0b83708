package timeoff

import app.dialogs.ErrorDialog

/**
 * A dialog listener that does nothing - used for informational dialogs.
 */
class NoOpDialogCallback : ErrorDialog.DialogListener {
    /**
     * Neither button triggers any further action from this listener.
     */
    override fun onPositiveClick() {}
    override fun onNegativeClick() {}
}
