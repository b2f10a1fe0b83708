/*
 * Loads the ACH transaction details for the view model's transactionId from its repository and
 * publishes the outcome through the view model's LiveData fields. LoadedState is posted before the
 * request and IdleState after it on either outcome. Success posts the data to details. Failure
 * posts the exception to error, after attaching a retry action that launches run again on
 * Dispatchers.IO.
 */
package ach.transactiondetails

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchTransactionDetails(private val viewModel: TransactionDetailsViewModel) {

    suspend fun run() {

        // postValue is used throughout because the retry path runs this method on an IO thread,
        // and LiveData allows postValue from a background thread.
        viewModel.mutableState.postValue(TransactionDetailsViewModel.ViewState.LoadedState)

        when (val result = viewModel.repository.getAchTransactionDetails(viewModel.transactionId)) {
            is ApiResult.Error -> {
                viewModel.mutableState.postValue(TransactionDetailsViewModel.ViewState.IdleState)
                result.exception.apply {
                    showRetry = false
                    // Retrying launches the whole fetch again
                    onRetry = {
                        viewModel.viewModelScope.launch(Dispatchers.IO) { run() }
                    }
                }
                viewModel.error.postValue(result.exception)
            }
            is ApiResult.Success -> {
                viewModel.mutableState.postValue(TransactionDetailsViewModel.ViewState.IdleState)
                val transactionEntry = result.data
                viewModel.details.postValue(transactionEntry)

            }
        }

    }

}
