/*
 * Checks the PIN locally against currentPin and asks the server to approve it only on a match,
 * then posts the reply message or the error.
 */
package security

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.data.model.Message
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Verifies the PIN against the stored one before asking the server to approve it.
 */
internal suspend fun SecurityViewModel.verifyPinJob(pin: String) {
  // A mismatch posts mismatchEvent and returns before any loading state or network call.
  if (pin != currentPin) {
    mismatchEvent.postValue(Unit)
    return
  }
  mutableUiState.postValue(SecurityViewModel.UiState.LoadingState)
  val result = repository.approveRequest(pin)
  mutableUiState.postValue(SecurityViewModel.UiState.IdleState)
  if (result is ApiResult.Success<*>) {
    errorMessage.postValue((result.data as Message).message)
  } else if (result is ApiResult.Error) {
    // The retry reruns the whole job, including the local check, on the IO dispatcher.
    result.exception.retryAction = {
      viewModelScope.launch(Dispatchers.IO) { verifyPinJob(pin) }
    }
    failure.postValue(result.exception)
  }
}
