/*
 * Dialog listener whose positive and negative clicks both do nothing.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog

class DialogActionListener : ErrorDialog.DialogListener {

    override fun onPositiveClick() = Unit

    override fun onNegativeClick() = Unit
}
