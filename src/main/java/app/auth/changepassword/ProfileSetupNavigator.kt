/*
 * Given the auth response, navigates to the profile setup args, which carry the response's
 * profile, its onboarding step and two fixed flags, then finishes the host activity.
 */
package app.auth.changepassword

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.ui.onboarding.set_password.SetUpPasswordFragment

class ProfileSetupNavigator(private val fragment: SetUpPasswordFragment) : (AuthResponse?) -> Unit {

    override fun invoke(t: AuthResponse?) {
        val navController = fragment.findNavController()
        // A null response passes null for both the profile and the onboarding step.
        navController.navigateIfPresent(
            MoveToUserProfileSetUpArgs(
                t?.profile,
                t?.onboardingStep,
                true,
                false
            )
        )
        fragment.requireActivity().finish()
    }
}
