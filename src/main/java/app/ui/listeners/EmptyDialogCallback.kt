/*
 * A dialog listener that does nothing on confirm or dismiss, for dialogs that only inform.
 */
package app.ui.listeners

import app.dialogs.ErrorDialog

class EmptyDialogCallback : ErrorDialog.DialogListener {
    override fun onDismiss() = Unit

    override fun onConfirm() = Unit
}
