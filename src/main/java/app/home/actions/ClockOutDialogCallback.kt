/*
 * Handles the clock-out confirmation dialog: confirm refetches shifts with true through the
 * fragment's view model, and cancel does nothing.
 */
package app.home.actions

import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.main.home.HomeFragment

class ClockOutDialogCallback(private val fragment: HomeFragment) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        fragment.getViewModel().fetchShifts(true)
    }

    override fun onCancel() {
        // No action needed
    }
}
