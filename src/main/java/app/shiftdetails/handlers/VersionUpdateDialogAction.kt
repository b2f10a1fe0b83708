/*
 * Shows a non-cancelable version update dialog each time it is invoked and wires its actions to
 * UpdateDialogListener.
 */
package app.shiftdetails.handlers

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import app.dialogs.ErrorDialog

/**
 * Shows version update dialog
 */
class VersionUpdateDialogAction(private val fragment: ShiftDetailsFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The dialog is built fresh on every call, so two events in a row create two dialog
        // instances.
        ErrorDialog(
            fragment.requireContext(),
            R.string.version_update_title,
            R.string.version_update_msg,
            R.string.update,
            drawable = R.drawable.ic_update_icon,
            dialogListener = UpdateDialogListener(fragment),
            isCancelable = false
        ).show()
    }
}
