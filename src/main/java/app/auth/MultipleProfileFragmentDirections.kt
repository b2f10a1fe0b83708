package app.auth

import androidx.navigation.NavDirections
import app.auth.phone.NavigateToUserProfileSetUpActivity
import com.pelnora.melvovan.data.model.PersonalInfo

/** Navigation actions from MultipleProfileFragment. */
object MultipleProfileFragmentDirections {
    /** On to profile setup for the chosen profile, at its onboarding step. */
    fun actionToUserProfileSetUp(
        profile: PersonalInfo?,
        onboardingStep: String?,
        isInvited: Boolean = false
    ): NavDirections = object : NavDirections {
        private val target = NavigateToUserProfileSetUpActivity(profile, onboardingStep, false, isInvited)
        override val actionId: Int = com.melvovan.nurseapp.R.id.actionMultipleProfileToUserProfileSetUpActivity
        override val arguments = target.arguments
    }
}
