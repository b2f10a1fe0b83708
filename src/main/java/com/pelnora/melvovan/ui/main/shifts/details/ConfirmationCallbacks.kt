/*
 * A listener for the error dialog whose confirm and dismiss callbacks take no action.
 */
package com.pelnora.melvovan.ui.main.shifts.details

import app.dialogs.ErrorDialog

class ConfirmationCallbacks : ErrorDialog.DialogListener {
    override fun onDismiss() {
    }

    override fun onConfirm() {
    }
}
