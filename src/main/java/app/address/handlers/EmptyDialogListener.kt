/*
 * Dialog listener that ignores both positive and negative clicks.
 */
package app.address.handlers

import app.dialogs.ErrorDialog

class EmptyDialogListener: ErrorDialog.DialogListener {
    override fun onPositiveClick() {}

    override fun onNegativeClick() {}
}
