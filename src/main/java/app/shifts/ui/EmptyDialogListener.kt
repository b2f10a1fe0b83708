package app.shifts.ui

import yj.ErrorDialog

/**
 * For dialogs whose buttons need no follow-up; both callbacks do nothing.
 */
class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onPositive() {
    }

    override fun onNegative() {
    }

}
