/*
 * Dialog listener whose positive and negative callbacks both do nothing.
 */
package app.listeners4

import app.dialogs.ErrorDialog

class EmptyCallback : ErrorDialog.DialogListener {
    override fun onPositive() {}

    override fun onNegative() {}
}
