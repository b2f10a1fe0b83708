/*
 * Dialog listener whose primary and secondary actions both do nothing.
 */
package showlocation

import app.dialogs.ErrorDialog

class NoOpDialogCallback : ErrorDialog.DialogListener {
    override fun onPrimaryAction() {}
    override fun onSecondaryAction() {}
}
