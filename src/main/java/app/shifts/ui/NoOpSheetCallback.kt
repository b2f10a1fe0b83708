/*
 * A dialog listener that ignores both confirm and cancel.
 */
package app.shifts.ui

import app.dialogs.ErrorDialog

class NoOpSheetCallback : ErrorDialog.DialogListener {

    override fun onConfirm() {}

    override fun onCancel() {}
}
