/*
 * Sends the primary switch's new transaction setting to the server and feeds the result back into
 * the view model. The request runs in the view model's scope on the IO dispatcher, and Loading and
 * Idle are posted around each network call. On success, a second coroutine refetches the control
 * center and posts it, or its error. On failure, the reverted switch value and the error go to
 * toggleResult.
 */
package app.ui.listeners

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import com.pelnora.melvovan.data.model.ControlCenter
import com.pelnora.melvovan.ui.main.banking.banking_home.control_center.ControlCenterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionToggleListener(private val activity: ControlCenterActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val viewModel = activity.viewModel
        // viewModelScope survives configuration changes, so the request finishes even if the
        // activity is recreated.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.uiState.postValue(ControlCenterViewModel.UiState.Loading)
            val result = viewModel.repository.updateAllowTransaction(isChecked)
            viewModel.uiState.postValue(ControlCenterViewModel.UiState.Idle)
            if (result is ApiResult.Success) {
                // Reload the control center so the screen shows the saved setting
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.uiState.postValue(ControlCenterViewModel.UiState.Loading)
                    val centerResult = viewModel.repository.getControlCenter()
                    viewModel.uiState.postValue(ControlCenterViewModel.UiState.Idle)
                    if (centerResult is ApiResult.Success) {
                        viewModel.controlCenter.postValue(centerResult.data)
                    } else if (centerResult is ApiResult.Error) {
                        viewModel.errorEvent.postValue(centerResult.error)
                    }
                }
            } else if (result is ApiResult.Error) {
                // Switch goes back to its previous state along with the error
                viewModel.toggleResult.postValue(Pair(!isChecked, result.error))
            }
        }
    }
}
