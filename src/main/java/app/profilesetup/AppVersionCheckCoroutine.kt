/*
 * Checks the app version and posts the error event when an update is mandatory.
 */
package app.profilesetup

import melvovan.api.ApiResult

class AppVersionCheckCoroutine(
  private val viewModel: OnboardingViewModel
) {

  suspend fun run() {
    when (val response = viewModel.userRepository.getAppVersion()) {
      is ApiResult.Success -> {
        // A null flag counts as false, and failed results post nothing.
        if (response.data.showUpdateMandatoryDialog == true) {
          viewModel.errorEvent.postValue(Unit)
        }
      }

      else -> {}
    }
  }
}
