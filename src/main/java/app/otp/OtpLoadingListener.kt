package app.otp

import android.view.View
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment
import app.databinding.OtpFragmentBinding
import app.view.BooleanResultCallback

/** Enables or disables the verify button in the otp screen and hides the error when disabled */
class OtpLoadingListener(
    private val binding:OtpFragmentBinding,
    private val fragment:OtpFragment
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
