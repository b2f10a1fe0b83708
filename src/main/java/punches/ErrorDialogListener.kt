package punches

import app.dialogs.ErrorDialog

/**
 * Listener of the create-request error dialog. Its only button closes the dialog, which the dialog
 * does itself, so every answer keeps DialogListener's default of doing nothing more.
 */
class ErrorDialogListener : ErrorDialog.DialogListener
