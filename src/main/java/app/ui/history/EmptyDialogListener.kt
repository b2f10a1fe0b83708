/*
 * Dialog listener that ignores both its positive and negative clicks.
 */
package app.ui.history

import app.dialogs.ErrorDialog

/** Empty dialog listener */
class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onNegativeClick() {
    }

    override fun onPositiveClick() {
    }
}
