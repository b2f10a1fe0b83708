package income

import dialog.ErrorDialog

/**
 * For dialogs where neither button needs any extra handling.
 */
internal class EmptyActionListener : ErrorDialog.DialogListener {
    override fun onConfirm() {}

    override fun onCancel() {}
}
