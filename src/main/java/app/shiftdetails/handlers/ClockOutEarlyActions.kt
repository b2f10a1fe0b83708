/*
 * Dialog callbacks for the early clock-out prompt. Cancel does nothing. Confirm runs
 * clockOut(true, null, false) on the IO dispatcher in viewModelScope, so the call keeps running
 * until the view model is cleared.
 */
package app.shiftdetails.handlers

import androidx.lifecycle.viewModelScope
import app.dialogs.ErrorDialog.DialogListener
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClockOutEarlyActions(private val fragment: ShiftDetailsFragment) : DialogListener {
    override fun onCancel() {
        //do nothing
    }

    override fun confirmApplyShift() {
        fragment.apply {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.clockOut(true, null, false)
            }
        }
    }
}
