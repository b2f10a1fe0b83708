package app.auth.changepassword

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import app.otp.ValidateOtpFragmentArgs
import com.pelnora.melvovan.ui.onboarding.set_password.NewForgetPasswordFragment

class OtpVerifiedHandler(private val fragment: NewForgetPasswordFragment) :
    (ValidateOtpFragmentArgs) -> Unit {
    /**
     * Passes on emailOrPhone, title and otp, no phone code (the code went by email), the user id "null",
     * and both flags are false.
     */
    override fun invoke(path: ValidateOtpFragmentArgs) {
        val navController = fragment.findNavController()
        navController.navigateIfPresent(
            OpenValidateOtpFragmentDirections(
                path.emailOrPhone,
                path.title,
                path.otp,
                null,
                "null",
                false,
                false
            )
        )
    }
}
