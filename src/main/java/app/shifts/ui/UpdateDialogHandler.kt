/*
 * Shows a non-cancelable version-update dialog for each event, with its button handled by a
 * ShiftsDialogListener for the fragment.
 */
package app.shifts.ui

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.shifts.ShiftsFragment

class UpdateDialogHandler(private val fragment: ShiftsFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        ErrorDialog(
            context = fragment.requireContext(),
            R.string.version_update_title,
            R.string.version_update_msg,
            R.string.update,
            icon = R.drawable.ic_update_icon,
            listener = ShiftsDialogListener(fragment),
            cancelable = false
        ).show()
    }
}
