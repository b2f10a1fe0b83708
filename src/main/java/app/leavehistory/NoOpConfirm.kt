/*
 * Dialog listener whose confirm and cancel both do nothing, for dismiss-only dialogs.
 */
package app.leavehistory

import app.dialogs.ErrorDialog

class NoOpConfirm(
) : ErrorDialog.DialogListener {
    override fun onConfirmed() {

    }

    override fun onCancelled() {}
}
