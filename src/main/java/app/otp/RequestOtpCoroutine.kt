/*
 * Asks the auth repository for an email OTP while showing a loading state, then either stores the
 * returned code and fires otpSentEvent or posts the error.
 */
package app.otp

import melvovan.api.ApiResult as Result
import app.otp.OtpViewState.IdleState
import app.otp.OtpViewState.LoadingState

suspend fun ValidateOtpViewModel.RequestOtpCoroutine() {
    viewState.value = LoadingState
    val response = with(authRepository) {
        requestEmailOtp(email, true)
    }
    viewState.value = IdleState
    when (response) {
        is Result.Success -> {
            otpCode = response.data.otpCode
            otpSentEvent.value = Unit
        }

        is Result.Error -> {
            errorEvent.value = response.exception
        }
    }
}
