/*
 * A DialogListener whose confirm and dismiss callbacks both do nothing.
 */
package app.kyc

import app.dialogs.ErrorDialog

class NoOpCallbacks : ErrorDialog.DialogListener {
    override fun onConfirm() {
        // no operation
    }

    override fun onDismiss() {
        // no operation
    }
}
