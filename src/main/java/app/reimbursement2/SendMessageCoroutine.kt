/*
 * Posts a refresh flag around the repository's acknowledge call, then publishes either the
 * returned message or the error, giving the error a retry that repeats this same call.
 */
package app.reimbursement2

import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun sendMessage(viewModel: ReimbursementViewModel, recipientsId: String) {
    viewModel.refreshLiveData.postValue(true)
    val result = viewModel.repository.acknowledge(recipientsId)
    // Cleared before the result is checked, so success and error alike end the refresh.
    viewModel.refreshLiveData.postValue(false)
    if (result is ApiResult.Success) {
        viewModel.messageLiveData.postValue(result.data.message)
    } else if (result is ApiResult.Error) {
        // Retrying runs the same request again in the view model's scope
        result.exception.retry = {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                sendMessage(viewModel, recipientsId)
            }
        }
        viewModel.errorLiveData.postValue(result.exception)
    }
}
