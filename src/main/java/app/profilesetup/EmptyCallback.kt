/*
 * Dialog listener whose cancel and confirm both do nothing.
 */
package app.profilesetup

import app.dialogs.ErrorDialog

class EmptyCallback : ErrorDialog.DialogListener {
    override fun onCancel() {
        //empty
    }

    override fun onConfirm() {
        //empty
    }
}
