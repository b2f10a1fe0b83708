/*
 * On confirm of the PIN-verified dialog, routes by the auth response: an existing profile goes to
 * the multiple profile screen, and otherwise the user goes to profile setup.
 */
package app.brabelia

import androidx.navigation.fragment.findNavController
import app.dialogs.ErrorDialog
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.ui.onboarding.master_pin.BrabeLiaFragment

class PinVerifiedDialogListener(
    private val response: AuthResponse,
    private val fragment: BrabeLiaFragment
) : ErrorDialog.DialogListener {

    override fun onConfirm() {
        // isProfileExist is a nullable Boolean; null leaves the user on the current screen.
        when (response.isProfileExist) {
            // A missing phone code or phone is passed on as an empty string.
            true -> fragment.findNavController().navigateIfPresent(
                BrabeLiaToMultipleProfileAction(
                    response.profile.phoneCode ?: "", response.profile.phone ?: ""
                )
            )
            false -> {
                fragment.findNavController().navigateIfPresent(
                    BrabeLiaToUserProfileSetUpAction(
                        response.profile, response.onboardingStep, true,
                        isInvitedNurse = false
                    )
                )
                // After navigating to setup, the host activity is finished; on the true branch it
                // stays open.
                fragment.activity?.finish()
            }
            null -> {
                // Nothing
            }
        }
    }

    override fun onCancel() {}
}
