/*
 * Error-dialog listener whose primary and secondary click callbacks both do nothing.
 */
package app.banking.benefits

import app.dialogs.ErrorDialog

class DismissClickHandler: ErrorDialog.DialogListener {
    override fun onPrimaryClick() {

    }
    override fun onSecondaryClick() {

    }
}
