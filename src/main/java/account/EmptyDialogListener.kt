package account

import dialogs.SuccessDialog

/**
 * Used where a SuccessDialog's buttons need no extra action.
 */
class EmptyDialogListener : SuccessDialog.DialogListener {
    override fun onConfirm() {
    }

    override fun onCancel() {
    }
}
