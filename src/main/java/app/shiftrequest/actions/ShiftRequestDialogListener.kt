/*
 * Handles the buttons of an ErrorDialog for the agency shift request fragment: cancelling does
 * nothing, and the update button calls openAppInStore.
 */
package app.shiftrequest.actions

import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment
import app.network.error.openAppInStore
import app.dialogs.ErrorDialog

class ShiftRequestDialogListener(
    private val fragment: ShiftRequestAgencyFragment
) : ErrorDialog.DialogListener {

    override fun onCancel() {
    }

    override fun onUpdate() {
        // requireContext throws if the fragment is no longer attached when the button is pressed.
        fragment.requireContext().openAppInStore()
    }
}
