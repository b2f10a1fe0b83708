package app.otp

import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment
import com.pelnora.melvovan.utils.showSnackBar

/** notify the user that the resend functionality is working */
class ResendSuccessObserver( private val fragment:OtpFragment) : ((Unit) -> Unit) {
    /**
     * Runs once per resend success event; the Unit payload carries nothing.
     */
    override fun invoke(unit: Unit) {
        showSnackBar(fragment, fragment.getString(R.string.resend_success_msg))
    }

}
