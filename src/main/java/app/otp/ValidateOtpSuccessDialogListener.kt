/*
 * Navigates according to the AuthResponse once the user confirms the OTP-verified dialog;
 * cancelling does nothing. When isProfileExist is false, it opens profile setup with the
 * response's profile and onboarding step and then finishes the host activity. When it is true, it
 * opens the multiple-profile screen with the phone and OTP arguments.
 */
package app.otp

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment
import app.dialogs.ErrorDialog
import app.network.error.navigateIfPresent

/** Handles actions after OTP validation success in the ValidateOtpFragment */
class ValidateOtpSuccessDialogListener(
    private val response: AuthResponse,
    private val fragment:ValidateOtpFragment
): ErrorDialog.DialogListener {
    override fun onCancel() = Unit

    override fun onConfirm() {
        // A null isProfileExist skips both branches, so confirming leaves the user on this screen.
        response.isProfileExist?.let { profileExist->
            if (!profileExist) {
                fragment.findNavController().navigateIfPresent(
                    ActionValidateOtpToUserProfileSetUp(
                        response.profile,
                        response.onboardingStep,
                        true,
                        false
                    )
                )
                // The activity is finished right after the navigate call, whether or not
                // navigateIfPresent navigated.
                fragment.activity?.finish()
            } else {
                // A null country code is sent as an empty string. brabeLia is always false on
                // this path.
                fragment.findNavController().navigateIfPresent(
                    NavigateToMultipleProfileFragment(
                        fragment.argsViewModel.countryCode ?: "",
                        fragment.argsViewModel.phoneNo,
                        fragment.argsViewModel.otpCode, brabeLia = false
                    )
                )
            }
        }
    }

}
