/*
 * Reacts to the version update dialog: cancelling does nothing, and confirming hands the
 * fragment's context to openAppInStore.
 */
package app.shiftdetails.handlers

import app.network.error.openAppInStore
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import app.dialogs.ErrorDialog

/**
 * Handles the version update dialog actions
 */
class UpdateDialogListener(private val fragment: ShiftDetailsFragment) : ErrorDialog.DialogListener {
    override fun onCancel() {
        // No-op
    }

    override fun onConfirm() {
        // requireContext throws if the fragment is not attached when confirm fires.
        fragment.requireContext().openAppInStore()
    }
}
