/*
 * Called with Unit after a successful OTP resend, and shows the resend success message as a
 * snackbar on the fragment.
 */
package app.otp

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment
import com.pelnora.melvovan.utils.showSnackBar

class ResendSuccessHandler(
        private val fragment: ValidateOtpFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.showSnackBar(fragment.getString(R.string.resend_success_msg))
    }
}
