package app.otp

import app.api.AuthApi
import com.pelnora.melvovan.data.model.RequestedOtpResponse
import melvovan.api.Result2

/** The OTP screen's states under the names the forgot-password resend uses. */
object OtpViewState {
    val LoadingState: ViewEvent = ViewEvent.Unused
    val IdleState: ViewEvent = ViewEvent.Idle
}

/** Sends (or, with [resend], sends again) the code to an email address. */
suspend fun AuthApi.requestEmailOtp(email: String, resend: Boolean): Result2<RequestedOtpResponse> =
    requestOtp(email, resend, false, false)
