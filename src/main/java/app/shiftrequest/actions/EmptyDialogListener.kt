/*
 * Supplies a dialog listener whose two button callbacks do nothing.
 */
package app.shiftrequest.actions

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onPositiveClick() {}
    override fun onNegativeClick() {}
}
