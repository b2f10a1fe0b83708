/*
 * Updates the card limit in a background coroutine and reports the result through the view model's
 * live data.
 */
package app.banking.debitcard

import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import debitcard.DebitCardViewModel.DebitCardUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun setDebitLimitAction(viewModel: DebitCardViewModel, limit: String) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        // postValue is needed because this runs on an IO thread; the loading state is hidden again
        // whatever the response.
        viewModel.stateLive.postValue(DebitCardUiState.DebitCardLoadingShown)
        val response = viewModel.repository.updateLimit(limit)
        viewModel.stateLive.postValue(DebitCardUiState.DebitCardLoadingHidden)
        when (response) {
            is ApiResult.Success -> {
                viewModel.messageLive.postValue(response.data.message)
                // Set only on success, so a failed request leaves the flag unchanged.
                viewModel.limitUpdated = true
            }
            is ApiResult.Error -> {
                // Lets the error screen send the same request again.
                response.exception.retry = { setDebitLimitAction(viewModel, limit) }
                // A retry starts a new call with the same limit text and shows the loading state
                // again.
                viewModel.retryEvents.postValue(response.exception)
            }
        }
    }
}
