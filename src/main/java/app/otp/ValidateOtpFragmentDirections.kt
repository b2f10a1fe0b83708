package app.otp

import androidx.navigation.NavDirections

/** Navigation actions from ValidateOtpFragment once an email code is validated. */
object ValidateOtpFragmentDirections {
    /** Forgot-password flow: on to choosing a new password. */
    fun navigateToChangePassword(email: String, otpCode: String): NavDirections =
        NavigateToChangePasswordDirections(email, otpCode)

    /** New account by email: on to setting up its password. */
    fun navigateToSetUpPassword(otpCode: String?, email: String?, userId: String?): NavDirections =
        NavigateToSetUpPasswordFragment(otpCode, email, userId)
}
