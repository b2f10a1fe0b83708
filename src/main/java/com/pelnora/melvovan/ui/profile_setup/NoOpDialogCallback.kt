/*
 * Implements the error dialog listener with confirm and dismiss doing nothing.
 */
package com.pelnora.melvovan.ui.profile_setup

import app.dialogs.ErrorDialog

class NoOpDialogCallback : ErrorDialog.DialogListener {
    override fun onConfirm() {}
    override fun onDismiss() {}
}
