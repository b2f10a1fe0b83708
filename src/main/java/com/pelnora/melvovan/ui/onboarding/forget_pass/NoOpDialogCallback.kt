package com.pelnora.melvovan.ui.onboarding.forget_pass

import app.dialogs.ErrorDialog

/**
 * Dialog callback with no actions, for error dialogs where closing is all that happens.
 */
class NoOpDialogCallback : ErrorDialog.CallbackListener {
    override fun onPositiveClick() {
        // No-op: positive action is not handled.
    }

    override fun onNegativeClick() {
        // No-op: negative action is not handled.
    }
}
