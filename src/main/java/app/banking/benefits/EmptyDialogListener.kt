/*
 * An ErrorDialog listener that ignores both confirm and dismiss, for dialogs that need no
 * callback.
 */
package app.banking.benefits

import app.dialogs.ErrorDialog

class EmptyDialogListener : ErrorDialog.DialogListener {
        override fun onConfirm() {
            // no-op
        }

        override fun onDismiss() {
            // no-op
        }
    }
