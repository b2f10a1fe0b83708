package app.dialogs

/**
 * Listener for a dialog whose only action is to close: the dialog dismisses itself after either
 * button, so nothing else is to be done here.
 */
class CloseDialogListener : ErrorDialog.DialogListener {
    override fun onConfirm() = Unit
}
