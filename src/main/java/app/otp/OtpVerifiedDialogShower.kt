/*
 * Shows a non-cancelable success dialog when OTP verification reports a profile-status pair, and
 * hands that pair to OtpVerifiedDialogListener to choose the next screen.
 */
package app.otp

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment
import app.dialogs.ErrorDialog

/** Shows a dialog after OTP verification */
class OtpVerifiedDialogShower (
    val fragment:OtpFragment
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val profileStatus = value as Pair<Boolean,Boolean>
         // A detached fragment has no context, so no dialog appears.
         fragment.context?.let { context ->
            ErrorDialog(
                context = context,
                title = R.string.success_exclamation,
                message = R.string.otp_verified_msg,
                btnText = R.string.close,
                icon = R.drawable.ic_success,
                listener = OtpVerifiedDialogListener(fragment, profileStatus),
                cancelable = false
            ).show()
        }
    }

}
