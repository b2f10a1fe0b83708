/*
 * ErrorDialog listener whose primary and secondary actions both do nothing.
 */
package app.forms

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onPrimaryAction() {
        // do-nothing
    }

    override fun onSecondaryAction() {
        // do-nothing
    }
}
