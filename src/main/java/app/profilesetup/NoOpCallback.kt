package app.profilesetup

import app.dialogs.ErrorDialog

class NoOpCallback : ErrorDialog.DialogListener {
  override fun onCancel() {}

  override fun onConfirm() {}
}
