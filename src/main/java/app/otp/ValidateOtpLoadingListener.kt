package app.otp

import android.view.View
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment
import app.databinding.ValidateOtpBinding
import app.view.BooleanResultCallback

/** Enables or disables the verify button in the validate otp screen and hides the error when disabled */
class ValidateOtpLoadingListener(
    private val binding:ValidateOtpBinding,
    private val fragment:ValidateOtpFragment
) : BooleanResultCallback {

    /**
     * True enables verify and starts the resend timer. False disables verify and hides the error,
     * leaving the timer alone.
     */
    override fun onResult(success: Boolean) {
        with(binding){
            verifyButton.isEnabled = success
            if(success) fragment.startResendTimer()
            else errorText.visibility = View.GONE
        }
    }

}
