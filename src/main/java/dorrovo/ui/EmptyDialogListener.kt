/*
 * A dialog listener whose positive and negative clicks do nothing.
 */
package dorrovo.ui

import app.dialogs.ErrorDialog

class EmptyDialogListener: ErrorDialog.DialogListener {
    override fun onPositiveClick() {

    }

    override fun onNegativeClick() {

    }

}
