/*
 * Requests an email OTP using the view model's name and gender flags, showing Loading until the
 * call returns. On success it posts the OTP screen arguments on jobCategoryState and saves the
 * email to preferences. On error it attaches a retry that reruns the same request on the IO
 * dispatcher, then sends the error to navigationEvents.
 */
package app.profilesetup

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import app.otp.ValidateOtpFragmentArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendEmailOtpCoroutine(
  private val viewModel: OnboardingViewModel,
  private val email: String
) {

  suspend fun run() {
    viewModel.uiState.postValue(UiState.Loading)

    val response = viewModel.authRepository.requestOtp(
      email,
      false,
      viewModel.isNameValid, viewModel.isGenderValid
    )
    // Idle is posted before branching, so both outcomes turn loading off.
    viewModel.uiState.postValue(UiState.Idle)
    when (response) {
      is ApiResult.Success -> {
        viewModel.jobCategoryState.postValue(
          ValidateOtpFragmentArgs(
            emailOrPhone = email,
            title = "VERIFY_EMAIL",
            otp = response.data.otpCode,
            userId = viewModel.personalInfo?.userId
          )
        )
        // The email is saved only after a successful request.
        viewModel.preferences.saveEmail(email)
      }
      is ApiResult.Error -> {
        response.exception.retryAction = {
          viewModel.viewModelScope.launch(Dispatchers.IO) {
            SendEmailOtpCoroutine(viewModel, email).run()
          }
        }
        viewModel.navigationEvents.postValue(response.exception)
      }
    }
  }
}
