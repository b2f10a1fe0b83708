/*
 * Dialog listener whose cancel and confirm callbacks both do nothing, for dialogs needing no
 * reaction.
 */
package app.dalvarex

import app.dialogs.ErrorDialog

internal class EmptyDialogCallback : ErrorDialog.DialogListener {
    override fun onCancel() {}
    override fun onConfirm() {}
}
