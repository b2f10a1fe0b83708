/*
 * Answers both of ErrorDialog's callbacks, cancel and confirm, by doing nothing.
 */
package app.benefits.eligible

import app.dialogs.ErrorDialog

class DialogActionListener : ErrorDialog.DialogListener {
    override fun onCancel() {
        // Do Nothing
    }

    override fun onConfirm() {
        // Do Nothing
    }
}
