package app.otp

import kotlinx.coroutines.CoroutineScope

/**
 * The OTP screen's Verify as a coroutine block: checks the typed code with checkAccountStatus, or
 * verifyAccount for a profile update (otpResendCoroutine), and publishes the account status the
 * success dialog reads. The screen passes no next step for a phone login.
 */
class VerifyOtpCoroutine(
    isProfileUpdate: Boolean,
    viewModel: ValidateOtpViewModel,
    otp: String,
    nextStep: String?
) : suspend (CoroutineScope) -> Unit {
    private val verify = otpResendCoroutine(isProfileUpdate, viewModel, otp)

    override suspend fun invoke(scope: CoroutineScope) = verify()
}
