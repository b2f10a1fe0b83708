package app.shiftrequest.actions

import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment
import app.dialogs.ErrorDialog

/**
 * Both buttons refetch the shift requests, so the list reloads however the dialog closes.
 */
class SuccessDialogListener(val fragment: ShiftRequestAgencyFragment) : ErrorDialog.DialogListener {
    override fun onPositiveClick() {
        fragment.viewModel.fetchShiftRequests()
    }

    override fun onNegativeClick() {
        fragment.viewModel.fetchShiftRequests()
    }
}
