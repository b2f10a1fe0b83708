/*
 * Picks the destination when the user confirms the OTP-verified dialog; cancelling does nothing.
 * Non-invited users, and invited users whose profileStatus.first is false, go to the
 * register-success destination. Other invited users open the main activity, which is passed false
 * only when the country code is "IN" and profileStatus.second is false.
 */
package app.otp

import androidx.navigation.fragment.findNavController
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.ui.onboarding.OnboardingActivity
import com.pelnora.melvovan.ui.onboarding.otp.OtpFragment
import app.dialogs.ErrorDialog
import app.ui.navigation.NavigationHelper

/** Handles the navigation after OTP verification */
class OtpVerifiedDialogListener(
    private val fragment:OtpFragment,
    private val profileStatus: Pair<Boolean, Boolean>
): ErrorDialog.DialogListener {
    override fun onCancel() = Unit

    override fun onConfirm() {
        // The host activity must be an OnboardingActivity; any other host makes the cast throw.
        if (fragment.phoneViewModel.isInvitedNurse) {
            if (!profileStatus.first) {
                NavigationHelper.navigateToAction(R.id.action_navigate_register_success, fragment.findNavController())
            } else if (fragment.otpViewModel.countryCode.value == "IN" && !profileStatus.second) {
                (fragment.activity as OnboardingActivity).openMainActivity(false)
            } else (fragment.activity as OnboardingActivity).openMainActivity(true)
        } else {
            NavigationHelper.navigateToAction(R.id.action_navigate_register_success, fragment.findNavController())
        }
    }

}
