/*
 * Error dialog listener whose confirm and dismiss handlers both do nothing.
 */
package com.pelnora.melvovan.ui.onboarding.login

import app.dialogs.ErrorDialog

class NoOpListener : ErrorDialog.DialogListener {
    override fun onConfirm() = Unit
    override fun onDismiss() = Unit
}
