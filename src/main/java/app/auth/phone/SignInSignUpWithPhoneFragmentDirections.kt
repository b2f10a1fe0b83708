package app.auth.phone

import androidx.navigation.NavDirections

/** Navigation actions from SignInSignUpWithPhoneFragment in login_nav. */
object SignInSignUpWithPhoneFragmentDirections {
    /** To the OTP check of the number the code was sent to. */
    fun actionSignInSignUpWithPhoneFragmentToValidateOtpFragment(
        emailOrPhone: String,
        title: String,
        otp: String,
        phoneCode: String?,
        userId: String?,
        forProfileUpdate: Boolean,
        forAllLinkedAccount: Boolean
    ): NavDirections = NavigateToValidateOtpAction(
        emailOrPhone, title, otp, phoneCode, userId, forProfileUpdate, forAllLinkedAccount
    )
}
