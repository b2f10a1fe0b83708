/*
 * Dialog listener that does nothing on either button click.
 */
package app.listeners4

import app.dialogs.ErrorDialog

class EmptyDialogCallback : ErrorDialog.DialogListener {

    override fun onPositiveClick() {}

    override fun onNegativeClick() {}
}
