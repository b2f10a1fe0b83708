/*
 * Dialog listener that, on confirmation, sends requestId to the fragment's view model: "accept"
 * and "decline" pass true or false with a false second flag, and "prompt" passes true for both.
 * Other actions and cancel do nothing.
 */
package app.shiftrequest.actions

import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment

class ShiftRequestActionCallback(
    val fragment: ShiftRequestAgencyFragment,
    val action: String,
    val requestId: String
) : ErrorDialog.DialogListener {
    override fun onAction() {
        when (action) {
            "accept" -> {
                fragment.getViewModel().respondToShiftRequest(true, false, requestId)
            }
            "decline" -> {
                fragment.getViewModel().respondToShiftRequest(false, false, requestId)
            }
            "prompt" -> {
                fragment.getViewModel().respondToShiftRequest(true, true, requestId)
            }
        }
    }

    override fun onCancel() {
    }
}
