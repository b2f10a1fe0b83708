package app.auth.phone

import app.ui.dialog.ErrorDialog

class NoOpTransitionListener : ErrorDialog.DialogListener {
    override fun onPositiveClick() {}
    override fun onNegativeClick() {}
}
