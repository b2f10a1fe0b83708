package app.banking.benefits

import dialog.ErrorDialog

/**
 * Both dialog button callbacks do nothing.
 */
class DismissClickHandler: ErrorDialog.DialogListener {
    override fun onPrimaryClick() {

    }
    override fun onSecondaryClick() {

    }
}
