package com.pelnora.melvovan.ui.onboarding.register

import app.dialogs.ErrorDialog

/**
 * Dialog listener that ignores both callbacks.
 */
class NoOpRegistrationListener : ErrorDialog.DialogListener {
  /**
   * Both callbacks do nothing, so closing the dialog has no follow-up.
   */
  override fun onCancel() = Unit
  override fun onConfirm() = Unit
}
