/*
 * Fills the OTP input field with the given code, and does nothing while the fragment's binding is
 * null.
 */
package app.otp

import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment

class OtpInputTextSetter(
        private val fragment: OtpFragment
) : (String) -> Unit {
    override fun invoke(code: String) {
        fragment.binding?.apply {
            etOTP.setText(code)
        }
    }
}
