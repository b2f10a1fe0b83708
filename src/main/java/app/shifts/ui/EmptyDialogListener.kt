/*
 * ErrorDialog listener whose positive and negative callbacks both do nothing.
 */
package app.shifts.ui

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onPositive() {
    }

    override fun onNegative() {
    }

}
