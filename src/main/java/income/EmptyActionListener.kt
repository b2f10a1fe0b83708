/*
 * Implements the dialog listener with confirm and cancel actions that do nothing.
 */
package income

import app.dialogs.ErrorDialog

internal class EmptyActionListener : ErrorDialog.DialogListener {
    override fun onConfirm() {}

    override fun onCancel() {}
}
