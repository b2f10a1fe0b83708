/*
 * Shows the activity's progress dialog while the view model reports Loading and dismisses it on
 * Idle.
 */
package app.ui.listeners

import app.ui.listeners.ControlCenterViewModel.UiState
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity

class ProgressStateObserver(private val activity: ControlCenterActivity) :
    (UiState) -> Unit {

    override fun invoke(state: UiState) {
        // Each request posts Loading and then Idle, so the dialog closes after every call.
        when (state) {
            is UiState.Idle -> activity.progressDialog.dismiss()
            is UiState.Loading -> activity.progressDialog.show()
        }
    }
}
