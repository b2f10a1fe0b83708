/*
 * Applies each ViewEvent to the OTP screen's views and does nothing while the binding is null.
 * Unused disables the action button and the OTP input and shows buttonSwitcher child 1. Idle and
 * Offline show child 0, and Offline also marks the OTP input as errored and reveals the error
 * text.
 */
package app.otp

import android.view.View
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment

/** Handle the operation of the button and the loading sequence */
class OtpStateObserver(
    private val fragment:OtpFragment
) : ((Any?) -> Unit){
    override fun invoke(value: Any?) {
        // A value that is not a ViewEvent throws ClassCastException.
        val state =value as ViewEvent
        fragment.binding?.apply {
            actionButton.isEnabled = state!=ViewEvent.Unused
            otpView.isEnabled = state!=ViewEvent.Unused
            when (state) {
                is ViewEvent.Idle -> {
                    buttonSwitcher.displayedChild = 0
                }

                ViewEvent.Unused->{
                    buttonSwitcher.displayedChild = 1
                }
                is ViewEvent.Offline -> {
                    otpView.showError()
                    errorText.visibility = View.VISIBLE
                    buttonSwitcher.displayedChild = 0
                }
                else -> {}
            }
        }
    }
}
