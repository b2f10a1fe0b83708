/*
 * Runs a status check with actionState at Loading, then Idle; success publishes the returned
 * message through submitError, and failure publishes the exception through error.
 */
package app.feature

import androidx.lifecycle.viewModelScope
import app.feature.KycViewModel.UiState
import melvovan.api.ApiResult as Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun KycViewModel.fetchMessage() {
    actionState.value = UiState.Loading
    val result = repository.checkStatus()
    actionState.value = UiState.Idle
    when (result) {
        is Result.Success -> {
            submitError.value = result.data.message
        }

        is Result.Error -> {
            // The retry is attached before error is assigned, so an observer of error gets an
            // exception that can rerun this same call on the main dispatcher.
            result.exception.retry = {
                viewModelScope.launch(Dispatchers.Main) {
                    fetchMessage()
                }
            }
            error.value = result.exception
        }
    }
}
