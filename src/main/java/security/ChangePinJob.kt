/*
 * Runs one PIN change: it shows loading, calls changePassword with the new PIN then the old one,
 * goes idle, then posts the server message or the error.
 */
package security

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.data.model.Message
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Changes the PIN; on failure the error carries a retry action that restarts this request.
 */
internal suspend fun SecurityViewModel.changePinJob(newPin: String, oldPin: String) {
  mutableUiState.postValue(SecurityViewModel.UiState.LoadingState)
  val result = repository.changePassword(newPin, oldPin)
  this.mutableUiState.postValue(SecurityViewModel.UiState.IdleState)
  if (result is ApiResult.Success<*>) {
    // A success payload that is not a Message throws here.
    errorMessage.postValue((result.data as Message).message)
  } else if (result is ApiResult.Error) {
    // The retry relaunches this whole job on the IO dispatcher with the same two PINs.
    result.exception.retryAction = {
      viewModelScope.launch(Dispatchers.IO) { changePinJob(newPin, oldPin) }
    }
    failure.postValue(result.exception)
  }
}
