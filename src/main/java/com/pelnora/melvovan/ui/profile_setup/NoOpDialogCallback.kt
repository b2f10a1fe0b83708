package com.pelnora.melvovan.ui.profile_setup

import dialog.ErrorDialog

/**
 * Dialog listener that ignores both confirm and dismiss.
 */
class NoOpDialogCallback : ErrorDialog.DialogListener {
    override fun onConfirm() {}
    override fun onDismiss() {}
}
