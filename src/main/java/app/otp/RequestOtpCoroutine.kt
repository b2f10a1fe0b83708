package app.otp

import melvovan.api.ApiResult as Result
import app.otp.OtpViewState.IdleState
import app.otp.OtpViewState.LoadingState
import com.pelnora.melvovan.data.model.RequestedOtpResponse

suspend fun ValidateOtpViewModel.RequestOtpCoroutine() {
    viewState.value = LoadingState
    val response = with(authRepository) {
        requestEmailOtp(email, true)
    }
    viewState.value = IdleState
    when (response) {
        is Result.Success -> {
            otpCode = (response.data as RequestedOtpResponse).otpCode
            otpSentEvent.value = Unit
        }

        is Result.Error -> {
            errorEvent.value = response.exception
        }
    }
}
