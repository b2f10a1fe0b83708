/*
 * Sends the user from the multiple-profile screen to profile setup with the response's profile and
 * onboarding step through navigateIfPresent. A null response is ignored, and isInvited keeps its
 * default.
 */
package app.auth

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.ui.onboarding.multiple_profile.MultipleProfileFragment
import app.network.error.navigateIfPresent

/*
 * Multiple Profile Screen actions
 * */
class OnboardingStepNavigator(
    val fragment: MultipleProfileFragment
) : (AuthResponse?) -> Unit {
    override fun invoke(response: AuthResponse?) {
        response?.run {
            fragment.findNavController().navigateIfPresent(
                MultipleProfileFragmentDirections.actionToUserProfileSetUp(this.profile, this.onboardingStep)
            )
        }
    }
}
