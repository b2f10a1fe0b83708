/*
 * Applies each ViewEvent to the validate-OTP screen while a binding exists. The OTP input is
 * disabled only for Unused, which shows buttonSwitcher child 1. Idle resets both switchers to
 * child 0. Offline clears the OTP input, marks it as errored, shows the error text and switches
 * the resend area to child 1 with the resend-code label.
 */
package app.otp

import android.view.View
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment

/** Handle the operation of the button and the loading logic */
class ValidateOtpStateObserver(
    private val fragment:ValidateOtpFragment
) : ((Any?) -> Unit){
    override fun invoke(value: Any?) {
        val state =value as ViewEvent
        fragment.binding?.apply {
            otpView.isEnabled = state!=ViewEvent.Unused
            when (state) {
                is ViewEvent.Idle -> {
                    buttonSwitcher.displayedChild = 0
                    resendSwitcher.displayedChild = 0
                }

                ViewEvent.Unused-> buttonSwitcher.displayedChild = 1

                is ViewEvent.Offline ->{
                    otpView.setOTP("")
                    otpView.showError()
                    errorText.visibility = View.VISIBLE
                    buttonSwitcher.displayedChild = 0
                    resendSwitcher.displayedChild = 1
                    resendText.text = fragment.getString(R.string.resend_code)
                }
                else -> {}
            }
        }
    }
}
