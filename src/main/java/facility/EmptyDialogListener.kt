/*
 * Dialog listener that ignores both confirm and cancel, so neither button adds an action.
 */
package facility

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onConfirm() {}
    override fun onCancel() {}
}
