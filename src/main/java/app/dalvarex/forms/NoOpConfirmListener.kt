/*
 * Dialog listener that ignores both dismiss and confirm, for dialogs that need no follow-up
 * action.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog

class NoOpConfirmListener : ErrorDialog.DialogListener {
    override fun onDismiss() {}
    override fun onConfirm() {}
}
