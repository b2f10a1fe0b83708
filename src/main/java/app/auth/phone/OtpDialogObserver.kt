/*
 * Observer that sends the phone sign-in fragment to the OTP validation screen whenever the view
 * model publishes non-null OTP dialog arguments.
 */
package app.auth.phone

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import app.otp.ValidateOtpFragmentArgs
import com.pelnora.melvovan.ui.onboarding.login.SignInSignUpWithPhoneFragment

class OtpDialogObserver(private val fragment: SignInSignUpWithPhoneFragment) :
    Function1<ValidateOtpFragmentArgs?, Unit> {
    override operator fun invoke(args: ValidateOtpFragmentArgs?) {
        // Null means no dialog is pending, so nothing happens; the first four arguments are copied
        // from args, and the last three are fixed literals.
        if (args != null) {
            fragment.findNavController()
                .navigateIfPresent(
                    SignInSignUpWithPhoneFragmentDirections.actionSignInSignUpWithPhoneFragmentToValidateOtpFragment(
                        args.emailOrPhone,
                        args.title,
                        args.otp,
                        args.phoneCode,
                        "null",
                        false,
                        false
                    )
                )
        }
    }
}
