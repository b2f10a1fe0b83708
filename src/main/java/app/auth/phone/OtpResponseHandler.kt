package app.auth.phone

import b1.l_2
import network.navigateIfPresent
import app.otp.ValidateOtpFragmentArgs
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment

class OtpResponseHandler(
    private val fragment: SignInFragment
) : (ValidateOtpFragmentArgs?) -> Unit {
    override fun invoke(args: ValidateOtpFragmentArgs?) {
        // A null argument means no navigation at all.
        args?.let {
            navigateIfPresent(
                l_2.a(fragment),
                ActionToValidateOtpFragment(
                    emailOrPhone = it.emailOrPhone,
                    numberCleanedString = it.title,
                    otpObject = it.otp,
                    email = "null",
                    password = "null",
                    isWhatsApp = false,
                    isFromSignIn = false
                )
            )
        }
    }
}
