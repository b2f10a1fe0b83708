/*
 * Supplies an error dialog listener whose confirm and cancel both do nothing.
 */
package app.reports

import app.dialogs.ErrorDialog

class NoOpListener : ErrorDialog.DialogListener {
    override fun onConfirm() = Unit
    override fun onCancel() = Unit
}
