/*
 * Shows a non-cancelable success dialog for each AuthResponse emitted after OTP validation, and
 * leaves navigation on confirm to ValidateOtpSuccessDialogListener.
 */
package app.otp

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment
import app.dialogs.ErrorDialog

/** Shows the OTP verified dialog for the received auth response */
class ValidateOtpResponseObserver(
    private val fragment:ValidateOtpFragment
) : ((Any?) -> Unit){
    override fun invoke(value: Any?) {
        // Any other value type throws ClassCastException, and a detached fragment has no context,
        // so nothing is shown.
        val response = value as AuthResponse
        fragment.context?.let { context ->
            ErrorDialog(
                context = context,
                title = R.string.success_exclamation,
                message = R.string.otp_verified_msg,
                btnText = R.string.close,
                icon = R.drawable.ic_success,
                listener = ValidateOtpSuccessDialogListener(response, fragment),
                cancelable = false
            ).show()
        }
    }

}
