/*
 * Checks whether an email is registered and routes the login flow from the answer. A registered
 * email triggers sign-up navigation. An unregistered one triggers an OTP request, and its code
 * opens the validation dialog with the title EMAIL. Every update goes through postValue, so the
 * updates can come from a background thread.
 */
package app.auth.phone

import melvovan.api.ApiResult as Result
import androidx.lifecycle.viewModelScope
import app.otp.ValidateOtpFragmentArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckEmailRegistrationLambda(
    val viewModel: PhoneLoginViewModel,
    val email: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.uiState.postValue(PhoneLoginState.Loading)
        when (val result = viewModel.repository.isEmailRegistered(email)) {
            is Result.Success -> if (result.data) {
                viewModel.uiState.postValue(PhoneLoginState.Ready)
                viewModel.navigateSignUp.postValue(Unit)
            } else {
                // This runs in a separate coroutine, so invoke returns while uiState is still
                // Loading. Ready is posted only after requestOtp finishes.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val otpResult = viewModel.repository.requestOtp(email, false, false, false)
                    viewModel.uiState.postValue(PhoneLoginState.Ready)
                    if (otpResult is Result.Success) {
                        viewModel.otpDialogData.postValue(ValidateOtpFragmentArgs(
                            emailOrPhone = email,
                            title = "EMAIL",
                            otp = otpResult.data.otpCode
                        ))
                    } else if (otpResult is Result.Error) {
                        viewModel.errorEvent.postValue(otpResult.exception)
                    }
                }
            }
            is Result.Error -> {
                viewModel.uiState.postValue(PhoneLoginState.Ready)
                viewModel.errorEvent.postValue(result.exception)
            }
        }
    }
}
