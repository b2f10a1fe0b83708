/*
 * A dialog listener whose positive and negative clicks both do nothing.
 */
package app.benefits.eligible

import app.dialogs.ErrorDialog

class EmptyDialogCallback : ErrorDialog.DialogListener {
    override fun onPositiveClick() {}

    override fun onNegativeClick() {}
}
