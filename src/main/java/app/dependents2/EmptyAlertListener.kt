/*
 * Dialog listener whose cancel and confirm callbacks both do nothing.
 */
package app.dependents2

import app.dialogs.ErrorDialog

class EmptyAlertListener : ErrorDialog.DialogListener {

    override fun onCancel() {

    }

    override fun onConfirm() {

    }
}
