/*
 * Dialog listener whose positive and negative clicks both do nothing.
 */
package app.auth.phone

import app.dialogs.ErrorDialog

class NoOpTransitionListener : ErrorDialog.DialogListener {
    override fun onPositiveClick() {}
    override fun onNegativeClick() {}
}
