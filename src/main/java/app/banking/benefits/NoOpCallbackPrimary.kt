package app.banking.benefits

import app.dialogs.ErrorDialog

/**
 * A dialog listener that ignores both the start and the stop events.
 */
class NoOpCallbackPrimary : ErrorDialog.DialogListener {
    override fun onStart() {}
    override fun onStop() {}
}
