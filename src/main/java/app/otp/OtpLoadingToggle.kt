/*
 * Shows or hides the OTP screen's loading group. Entering the loading state also clears the OTP
 * field, and a null binding makes every call a no-op.
 */
package app.otp

import android.view.View
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment

class OtpLoadingToggle(
        private val fragment: OtpFragment
) : (Boolean) -> Unit {
    override fun invoke(loadingState: Boolean) {
        fragment.binding?.apply {
            when (loadingState) {
                true -> {
                    etOTP.setText("")
                    groupLoading.visibility = View.VISIBLE
                }
                false -> {
                    groupLoading.visibility = View.GONE
                }
            }
        }
    }
}
