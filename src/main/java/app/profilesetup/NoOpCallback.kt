/*
 * Error-dialog listener that does nothing when the dialog is dismissed or confirmed.
 */
package app.profilesetup

import app.dialogs.ErrorDialog

class NoOpCallback : ErrorDialog.DialogListener {
  override fun onDismiss() {}

  override fun onConfirm() {}
}
