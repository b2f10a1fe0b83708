/*
 * Updates the transaction limit in a background coroutine. While the request runs, the secondary
 * section shows its loading child, and the result is posted to the view model.
 */
package app.banking.debitcard

import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import debitcard.DebitCardViewModel.DebitCardUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun updateLimitAction(viewModel: DebitCardViewModel, limit: String) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.stateLive.postValue(DebitCardUiState.DebitCardListLoadingShown)
        val response = viewModel.repository.updateTransactionLimit(limit)
        // Hidden on both outcomes; unlike setDebitLimitAction, success here sets no limitUpdated
        // flag.
        viewModel.stateLive.postValue(DebitCardUiState.DebitCardLoadingHidden)
        when (response) {
            is ApiResult.Success -> {
                viewModel.messageLive.postValue(response.data.message)
            }
            is ApiResult.Error -> {
                // Lets the error screen send the same request again.
                response.exception.retry = { updateLimitAction(viewModel, limit) }
                // Each retry runs this whole function again with the same text, so the loading
                // view shows again.
                viewModel.retryEvents.postValue(response.exception)
            }
        }
    }
}
