/*
 * Refreshes the token with onboardingCompletedState posted true for the duration, then posts
 * retryEvent on success. On error it attaches a retry that runs a fresh coroutine on the IO
 * dispatcher and posts the exception to navigationEvents.
 */
package app.profilesetup

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestOtpCoroutine(
  private val viewModel: OnboardingViewModel
) {

  suspend fun run() {
    viewModel.onboardingCompletedState.postValue(true)
    val response = viewModel.userRepository.refreshToken()
    viewModel.onboardingCompletedState.postValue(false)
    when (response) {
      is ApiResult.Success -> {
        viewModel.retryEvent.postValue(Unit)
      }
      is ApiResult.Error -> {
        response.exception.retryAction = {
          viewModel.viewModelScope.launch(Dispatchers.IO) {
            RequestOtpCoroutine(viewModel).run()
          }
        }
        viewModel.navigationEvents.postValue(response.exception)
      }
    }
  }
}
