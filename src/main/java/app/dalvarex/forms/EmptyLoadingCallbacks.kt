/*
 * Supplies an ErrorDialog listener whose primary and secondary actions both do nothing.
 */
package app.dalvarex.forms

import app.dialogs.ErrorDialog

class EmptyLoadingCallbacks : ErrorDialog.DialogListener {
    override fun onPrimaryAction() {}

    override fun onSecondaryAction() {}
}
