/*
 * Shows a success dialog once an email OTP has been verified, with the message and button text
 * chosen by the view model's update mode. It hands the response on to
 * ValidateEmailConfirmListener.
 */
package app.otp

import app.dialogs.ErrorDialog
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ValidateEmailResponse
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment

class OtpVerifiedCallback(private val fragment: ValidateOtpFragment) :
    (ValidateEmailResponse) -> Unit {
    override fun invoke(it: ValidateEmailResponse) {
        // No dialog is shown when the fragment has no context.
        fragment.context?.let { context ->
            val title = R.string.success_exclamation
            val nextStep =
                if (fragment.viewModel.isUpdateMode) R.string.email_updated_successfully else R.string.otp_email_verified_msg
            val button =
                if (fragment.viewModel.isUpdateMode) R.string.confirm else R.string.close
            val icon = R.drawable.ic_success
            val listener = ValidateEmailConfirmListener(fragment, it)

            // The dialog is not cancelable, so the user leaves only through the button and its
            // listener.
            ErrorDialog(
                context,
                title,
                nextStep,
                button,
                icon = icon,
                listener = listener,
                isCancelable = false
            ).show()
        }
    }
}
