package app.ui.callbacks

import app.dialogs.ErrorDialog

/**
 * Both callbacks do nothing, for dialogs whose buttons need no follow-up.
 */
class EmptyDialogListener : ErrorDialog.DialogListener {
    override fun onPrimaryClick() {}

    override fun onSecondaryClick() {}
}
