package app.profilesetup

import app.dialog.ErrorDialog

class NoOpCallback : ErrorDialog.DialogListener {
  override fun onDismiss() {}

  override fun onConfirm() {}
}
