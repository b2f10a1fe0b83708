package app.otp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

/** Navigation actions from ValidateOtpFragment once an email code is validated. */
object ValidateOtpFragmentDirections {
    /** Forgot-password flow: on to choosing a new password. */
    fun navigateToChangePassword(email: String, otpCode: String): NavDirections =
        NavigateToChangePasswordDirections(email, otpCode)

    /** New account by email: on to setting up its password. */
    fun navigateToSetUpPassword(otpCode: String?, email: String?, userId: String?): NavDirections =
        NavigateToSetUpPasswordFragment(otpCode, email, userId)

    /** Personal info confirmed after an email code: back to signing in. */
    fun actionGoToHome(): NavDirections = ActionOnlyNavDirections(R.id.open_home)
}
