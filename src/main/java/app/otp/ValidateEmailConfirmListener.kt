/*
 * On the positive button, picks the next screen from the OTP type held in the args view model. It
 * passes along the email and the OTP code returned by the validation response, and the negative
 * button does nothing.
 */
package app.otp

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.data.model.ValidateEmailResponse
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment
import app.dialogs.ErrorDialog

class ValidateEmailConfirmListener(
        private val fragment: ValidateOtpFragment,
        private val response: ValidateEmailResponse
) : ErrorDialog.DialogListener {
    override fun onPositiveClick() {
        // Conditions are tested in order. FORGET_PASSWORD goes to change password with email then
        // code. VERIFY_EMAIL goes to password setup with code, email and actionId. Any other type
        // also goes to password setup, with the literal string "null" as the action id.
        when {
            fragment.argsViewModel.otpType == "FORGET_PASSWORD" -> {
                navigateIfPresent(fragment.findNavController(), ValidateOtpFragmentDirections.navigateToChangePassword(fragment.argsViewModel.email, response.otpCode))
            }
            fragment.argsViewModel.otpType == "VERIFY_EMAIL" -> {
                navigateIfPresent(fragment.findNavController(), ValidateOtpFragmentDirections.navigateToSetUpPassword(response.otpCode,
                        fragment.argsViewModel.email, fragment.argsViewModel.actionId))
            }
            else -> {
                navigateIfPresent(fragment.findNavController(), ValidateOtpFragmentDirections.navigateToSetUpPassword(response.otpCode,
                        fragment.argsViewModel.email, "null"))
            }
        }
    }

    override fun onNegativeClick() {
    }
}
