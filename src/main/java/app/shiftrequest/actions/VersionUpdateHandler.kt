/*
 * Shows a non-cancelable app-update dialog whenever it is invoked; the Unit argument is ignored.
 */
package app.shiftrequest.actions

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment

class VersionUpdateHandler(
    private val fragment: ShiftRequestAgencyFragment
) : Function1<Unit, Unit> {

    /**
     * The dialog's buttons go to ShiftRequestDialogListener, whose update action calls
     * openAppInStore; requireContext throws if the fragment is detached.
     */
    override fun invoke(it: Unit) {
        ErrorDialog(
            fragment.requireContext(),
            R.string.version_update_title,
            R.string.version_update_msg,
            R.string.update,
            icon = R.drawable.ic_update_icon,
            listener = ShiftRequestDialogListener(fragment),
            cancelable = false
        ).show()
    }
}
