/*
 * Shows the fragment's progress dialog while the dashboard UiState is Loading and dismisses it on
 * Idle. Any other state leaves the dialog as it is.
 */
package dorrovo.ui

import app.dashboard.DashboardViewModel
import com.pelnora.melvovan.ui.main.banking.banking_home.payments.dorrovo.DorroVoFragment

class ProgressStateObserver(
    private val fragment: DorroVoFragment,
) : (DashboardViewModel.UiState) -> Unit {
    override fun invoke(state: DashboardViewModel.UiState) {
        if (state is DashboardViewModel.UiState.Idle) {
            fragment.progressDialog.dismiss()
        } else if (state is DashboardViewModel.UiState.Loading) {
            fragment.progressDialog.show()
        }
    }
}
