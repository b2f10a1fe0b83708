/*
 * Dialog listener whose positive and negative callbacks do nothing.
 */
package app.listeners4

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onPositive() {}

    override fun onNegative() {}
}
