/*
 * Switches the fragment's resend area to its second child, labelled with the resend-code string,
 * when given true.
 */
package app.otp

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment

class ResendVisibilityUpdater(private val fragment: ValidateOtpFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.binding?.let { binding ->
            if (it) {
                binding.resendFlipper.displayedChild = 1
                val text = fragment.getString(R.string.resend_code)
                binding.resendCodeText.text = text
            }
        }
    }
}
