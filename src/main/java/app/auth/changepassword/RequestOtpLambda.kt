/*
 * Requests a reset OTP for the email. On success it emits the arguments that open the OTP screen.
 */
package app.auth.changepassword

import melvovan.api.ApiResult
import app.otp.ValidateOtpFragmentArgs

class RequestOtpLambda(
    private val viewModel: ChangePasswordViewModel,
    private val email: String
) {

    /**
     * No Loading is posted here. The caller, CheckEmailLambda, has already posted it, and this
     * resets it to Idle either way.
     */
    internal suspend operator fun invoke() {
        val res = viewModel.repository.resendOtp(email, false)
        viewModel._uiState.postValue(UiState.Idle)
        if (res is ApiResult.Success) {
            viewModel.openOtpEvent.postValue(
                ValidateOtpFragmentArgs(email, "FORGET_PASSWORD", res.data.otpCode)
            )
        } else if (res is ApiResult.Error) {
            viewModel.errorMessage.postValue(res.exception)
        }
    }
}
