package app.forms

import app.dialogs.ErrorDialog

// Dialog listener that ignores both actions.
class NoOpActionListener : ErrorDialog.DialogListener {

    /**
     * Neither dialog button triggers any follow-up work from this listener.
     */
    override fun onPrimaryAction() {
    }

    override fun onSecondaryAction() {
    }
}
