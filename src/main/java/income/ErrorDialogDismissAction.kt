package income

import app.dialogs.ErrorDialog

/**
 * The close button of the income screen's error dialogs: closing is all it does (the dialog
 * dismisses itself on either button), so it keeps the listener's no-op callbacks.
 */
class ErrorDialogDismissAction : ErrorDialog.DialogListener
