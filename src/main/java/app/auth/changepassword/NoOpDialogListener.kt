/*
 * A dialog listener whose confirm and dismiss callbacks both do nothing.
 */
package app.auth.changepassword

import app.dialogs.ErrorDialog

class NoOpDialogListener : ErrorDialog.DialogListener {
	override fun onConfirm() {}
	override fun onDismiss() {}
}
