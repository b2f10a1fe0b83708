/*
 * A dialog listener that, on confirm, sends the fragment's currently selected shift request to the
 * view model as accepted or declined, chosen by the action string; dismissing does nothing.
 */
package app.notifications.shiftrequests

import com.pelnora.melvovan.ui.main.notifications.shift_requests.ShiftRequestsFragment
import app.dialogs.ErrorDialog
import app.notifications.NotificationsViewModel

class ShiftRequestConfirmListener(
    private val action: String?,
    private val fragment: ShiftRequestsFragment
) : ErrorDialog.DialogListener {

    override fun onDismiss() = Unit

    override fun onConfirm() {
        // Only the exact strings "accept" and "decline" act; null or any other value makes confirm
        // a no-op.
        when (action) {
            "accept" -> NotificationsViewModel.updateShiftRequest(fragment.viewModel(), fragment.selectedRequest, true)
            "decline" -> NotificationsViewModel.updateShiftRequest(fragment.viewModel(), fragment.selectedRequest, false)
        }
    }
}
