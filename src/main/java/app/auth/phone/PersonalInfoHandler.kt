/*
 * Opens profile setup after personal info arrives, marking the flow as coming from OTP; a null
 * PersonalInfo passes null for both details and onboarding step.
 */
package app.auth.phone

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.ui.onboarding.login.ContinueFragment

class PersonalInfoHandler(
    private val fragment: ContinueFragment
) : (PersonalInfo?) -> Unit {
    override fun invoke(data: PersonalInfo?) {
        navigateIfPresent(
            fragment.findNavController(),
            NavigateToUserProfileSetUpActivity(
                profileDetails = data,
                onboardingStep = data?.onboardingStep,
                comingFromOtp = true,
                isInvitedNurse = false
            )
        )
        // The hosting activity is finished right after the navigation call, so the user cannot
        // return to this screen with Back.
        fragment.activity?.finish()
    }
}
