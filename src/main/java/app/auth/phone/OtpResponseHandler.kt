/*
 * Navigates from sign-in to OTP validation by copying emailOrPhone, title and otp from the
 * received arguments, with phoneCode null and both account flags false.
 */
package app.auth.phone

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import app.otp.ValidateOtpFragmentArgs
import com.pelnora.melvovan.ui.onboarding.login.SignInFragment

class OtpResponseHandler(
    private val fragment: SignInFragment
) : (ValidateOtpFragmentArgs?) -> Unit {
    override fun invoke(args: ValidateOtpFragmentArgs?) {
        // A null argument means there is nowhere to go, so nothing happens.
        args?.let {
            navigateIfPresent(
                fragment.findNavController(),
                ActionToValidateOtpFragment(
                    emailOrPhone = it.emailOrPhone,
                    title = it.title,
                    otp = it.otp,
                    phoneCode = null,
                    userId = "null",
                    forProfileUpdate = false,
                    forAllLinkedAccount = false
                )
            )
        }
    }
}
