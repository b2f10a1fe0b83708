/*
 * Dialog listener whose two buttons do nothing, used where dismissing the dialog is all that
 * should happen.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog

class EmptyDialogListener2 : ErrorDialog.DialogListener {
    override fun onPositiveClick() { }
    override fun onNegativeClick() { }
}
