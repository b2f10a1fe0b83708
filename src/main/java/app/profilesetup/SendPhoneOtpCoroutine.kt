/*
 * Requests an OTP for a phone code and number, showing Loading until the call returns and Idle
 * afterwards. On success it posts phone OTP screen arguments on jobCategoryState; unlike the email
 * flow, it passes no userId and saves nothing. Errors are split between validation errors and all
 * others.
 */
package app.profilesetup

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import app.network.error.ValidationError
import app.otp.ValidateOtpFragmentArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendPhoneOtpCoroutine(
  private val viewModel: OnboardingViewModel,
  private val phoneCode: String,
  private val number: String
) {

  suspend fun run() {
    viewModel.uiState.postValue(UiState.Loading)

    val response = viewModel.authRepository.requestOtpByChannel(
      phoneCode,
      number,
      false,
      viewModel.isNameValid,
      viewModel.isGenderValid
    )
    viewModel.uiState.postValue(UiState.Idle)
    when (response) {
      is ApiResult.Success -> {
        viewModel.jobCategoryState.postValue(
          ValidateOtpFragmentArgs(
            emailOrPhone = number,
            title = "VERIFY_PHONE",
            otp = response.data.otpCode,
            phoneCode = phoneCode
          )
        )
      }
      is ApiResult.Error -> {
        // A ValidationError only posts retryAction, with no retry attached. Any other error gets a
        // retry that reruns this request on IO and is sent to navigationEvents.
        when (response.exception) {
          is ValidationError -> {
            viewModel.retryAction.postValue(Unit)
          }

          else -> {
            response.exception.retryAction = {
              viewModel.viewModelScope.launch(Dispatchers.IO) {
                SendPhoneOtpCoroutine(viewModel, phoneCode, number).run()
              }
            }
            viewModel.navigationEvents.postValue(response.exception)
          }
        }
      }
    }
  }
}
