package app.shifts.ui

import androidx.lifecycle.viewModelScope
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Named class for dialog listener to handle dialog interactions
 */
class ClockOutDialogListener(private val fragment: AppliedShiftsFragment) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        val viewModel = fragment.viewModel
        // Clock-out runs on the IO dispatcher within viewModelScope, so it is cancelled when the
        // view model clears.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.clockOut(true, null, false)
        }
    }
    
    override fun onCancel() {
        // No action needed on cancel
    }
}
