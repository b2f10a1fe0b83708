package app.otp

import app.api.AuthApi
import com.pelnora.melvovan.data.model.RequestedOtpResponse
import melvovan.api.ApiResult

/** The OTP screen's states under the names the forgot-password resend uses. */
object OtpViewState {
    val LoadingState: ViewEvent = ViewEvent.Unused
    val IdleState: ViewEvent = ViewEvent.Idle
}

/** Sends (or, with [resend], sends again) the code to an email address. */
suspend fun AuthApi.requestEmailOtp(email: String, resend: Boolean): ApiResult<RequestedOtpResponse> =
    requestOtp(email, resend, false, false)
