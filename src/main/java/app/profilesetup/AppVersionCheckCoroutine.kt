package app.profilesetup

import melvovan.api.Result2

class AppVersionCheckCoroutine(
  private val viewModel: OnboardingViewModel
) {

  suspend fun run() {
    when (val response = viewModel.userRepository.getAppVersion()) {
      is Result2.Success -> {
        if (response.data.showUpdateMandatoryDialog == true) {
          viewModel.errorEvent.postValue(Unit)
        }
      }

      else -> {}
    }
  }
}
