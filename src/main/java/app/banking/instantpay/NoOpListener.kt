/*
 * Dialog listener whose positive and negative button callbacks both do nothing.
 */
package app.banking.instantpay

import app.dialogs.ErrorDialog

class NoOpListener : ErrorDialog.DialogListener {
    override fun positiveButtonClicked() {}

    override fun negativeButtonClicked() {}
}
