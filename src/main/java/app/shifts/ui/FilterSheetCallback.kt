/*
 * Confirming the dialog sets the fragment's view model to loading, and cancelling does nothing.
 */
package app.shifts.ui

import app.dialogs.ErrorDialog

class FilterSheetCallback(private val fragment: AppliedShiftsFragment) : ErrorDialog.DialogListener {

    override fun onConfirm() {
        fragment.viewModel.setLoading(true)
    }

    override fun onCancel() {}
}
