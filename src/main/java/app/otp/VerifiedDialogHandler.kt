/*
 * Handles a verification result by showing a non-cancelable success dialog when it is true, and
 * does nothing when it is false. In update mode the message depends on the screen type: phone
 * updated for VERIFY_PHONE, email updated for VERIFY_EMAIL. Every other case gets the generic
 * verified message. The dialog's confirm action goes to OtpDialogCallback.
 */
package app.otp

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment

class VerifiedDialogHandler(
    private val fragment: ValidateOtpFragment
) : (Boolean) -> Unit {

    override fun invoke(isVerified: Boolean) {
        if (isVerified) {
            val message = when {
                fragment.viewModel.isUpdateMode && fragment.argsViewModel.type == "VERIFY_PHONE" ->
                    R.string.phone_number_updated_successfully

                fragment.viewModel.isUpdateMode && fragment.argsViewModel.type == "VERIFY_EMAIL" ->
                    R.string.email_updated_successfully

                else -> R.string.otp_email_verified_msg
            }

            ErrorDialog(
                fragment.requireContext(),
                R.string.success_exclamation,
                message,
                R.string.confirm,
                drawableRes = R.drawable.ic_success,
                callback = OtpDialogCallback(fragment),
                isCancelable = false
            ).show()
        }
    }
}
