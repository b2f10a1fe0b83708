package app.reports

import app.dialog.ErrorDialog

/**
 * Both the positive and the negative choice are ignored.
 */
class NoOpListener : ErrorDialog.DialogListener {
    override fun onPositive() = Unit
    override fun onNegative() = Unit
}
