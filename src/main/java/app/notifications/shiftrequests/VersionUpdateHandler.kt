/*
 * A callback taking Unit that shows a non-cancellable version-update dialog over the
 * shift-requests fragment, with the update button wired to VersionUpdateListener.
 */
package app.notifications.shiftrequests

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import app.dialogs.ErrorDialog

class VersionUpdateHandler(
    private val fragment: ShiftRequestsFragment
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        ErrorDialog(
            context = fragment.requireContext(),
            title = R.string.version_update_title,
            messageRes = R.string.version_update_msg,
            positiveButton = R.string.update,
            icon = R.drawable.ic_update_icon,
            listener = VersionUpdateListener(fragment),
            cancellable = false
        ).show()
    }
}
