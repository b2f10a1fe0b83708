/*
 * Dialog listener that ignores both positive and negative clicks.
 */
package app.profilesetup

import app.dialogs.ErrorDialog

class EmptyDialogListener3 : ErrorDialog.DialogListener {
    override fun onPositiveClick() {
    }

    override fun onNegativeClick() {
    }
}
