/*
 * Answers either ErrorDialog button by doing nothing, so tapping them has no further effect.
 */
package app.home.actions

import app.dialogs.ErrorDialog

/**
 * A no-operation DialogListener
 */
class NoOpListener : ErrorDialog.DialogListener {

    override fun onPositiveClick() {}

    override fun onNegativeClick() {}
}
