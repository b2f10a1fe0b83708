/*
 * ErrorDialog listener for ShiftsFragment: positive calls openAppInStore, negative does nothing.
 */
package app.shifts.ui

import app.network.error.openAppInStore
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment
import app.dialogs.ErrorDialog

class ShiftsDialogListener(private val fragment: ShiftsFragment) : ErrorDialog.DialogListener {
    override fun onPositive() {
        // requireContext throws if the fragment is detached when pressed.
        fragment.requireContext().openAppInStore()
    }

    override fun onNegative() {}
}
