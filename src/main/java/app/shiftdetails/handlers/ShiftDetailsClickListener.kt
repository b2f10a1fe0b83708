package app.shiftdetails.handlers

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.shifts.details.ShiftDetailsFragment
import app.dialogs.SetupDialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles click events for shift details dialogs
 */
class ShiftDetailsClickListener(private val fragment: ShiftDetailsFragment) : SetupDialogListener {
    /**
     * Cancelling leaves the view model untouched; only confirm starts work.
     */
    override fun onCancel() {
        // No-op
    }

    override fun onConfirm() {
        fragment.viewModel.run {
            // Launches the confirm work in the view model's scope
            viewModelScope.launch(Dispatchers.IO, block = DialogConfirmCoroutine(this, null))
        }
    }
}
