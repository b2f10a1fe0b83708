package com.pelnora.melvovan.ui.profile_setup.personal_details

import app.dialogs.ErrorDialog

/**
 * Dialog listener that ignores both callbacks.
 */
class NoOpCropListener : ErrorDialog.DialogListener {
    /**
     * Holds no state, so one instance can serve any number of dialogs.
     */
    override fun onConfirm() {
        // Do nothing
    }

    override fun onDismiss() {
        // Do nothing
    }
}
