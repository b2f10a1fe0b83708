package security

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import app.network.error.NetworkError
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Submits the SSN; connection errors are reported separately, other errors get a retry action.
 */
internal suspend fun SecurityViewModel.submitSsnJob(ssn: String) {
  mutableUiState.postValue(SecurityViewModel.UiState.LoadingState)
  val result = repository.checkEligibility(ssn)
  this.mutableUiState.postValue(SecurityViewModel.UiState.IdleState)
  if (result is ApiResult.Success<*>) {
    this.errorMessage.postValue("")
  } else if (result is ApiResult.Error) {
    val exception = result.exception
    // NetworkError errors go to connectionError with no retry action attached. Every other error
    // gets a retry.
    if (exception is NetworkError) {
      connectionError.postValue(exception)
    } else {
      // The retry resubmits the same SSN through viewModelScope.
      exception.retryAction = {
        viewModelScope.launch(Dispatchers.IO) { submitSsnJob(ssn) }
      }
      failure.postValue(result.exception)
    }
  }
}
