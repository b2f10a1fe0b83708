/*
 * Takes over back presses on the OTP screen, enabled from creation, and hands them to
 * handleBackNavigation with the fragment's activity and nav controller.
 */
package app.otp

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.network.error.handleBackNavigation
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment

class ValidateOtpBackCallback(
    private val fragment: ValidateOtpFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        handleBackNavigation(
            fragment.requireActivity(),
            fragment.findNavController()
        )
    }
}
