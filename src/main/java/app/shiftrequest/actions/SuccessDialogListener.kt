package app.shiftrequest.actions

import com.pelnora.melvovan.ui.main.notifications.shift_requests.agency_shift_requests.ShiftRequestAgencyFragment
import app.dialogs.ErrorDialog

/**
 * Both buttons refetch the shift requests from the first page, so the list reloads however the
 * dialog closes.
 */
class SuccessDialogListener(val fragment: ShiftRequestAgencyFragment) : ErrorDialog.DialogListener {
    override fun onPositiveClick() {
        fragment.viewModel.fetchShiftRequests(refresh = true)
    }

    override fun onNegativeClick() {
        fragment.viewModel.fetchShiftRequests(refresh = true)
    }
}
