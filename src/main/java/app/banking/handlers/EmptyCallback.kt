/*
 * A dialog listener whose positive and negative clicks both do nothing.
 */
package app.banking.handlers

import app.dialogs.ErrorDialog

class EmptyCallback : ErrorDialog.DialogListener {
    override fun onPositiveClick() {}
    override fun onNegativeClick() {}
}
