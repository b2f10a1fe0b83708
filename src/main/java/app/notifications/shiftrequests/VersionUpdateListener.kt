/*
 * A dialog listener whose confirm calls the openAppInStore extension on the fragment's context;
 * dismissing does nothing.
 */
package app.notifications.shiftrequests

import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import app.dialogs.ErrorDialog
import app.network.error.openAppInStore

class VersionUpdateListener(
    private val fragment: ShiftRequestsFragment
) : ErrorDialog.DialogListener {

    override fun onDismiss() = Unit

    override fun onConfirm() {
        fragment.requireContext().openAppInStore()
    }
}
