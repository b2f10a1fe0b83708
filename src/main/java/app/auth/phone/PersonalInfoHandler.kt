package app.auth.phone

import b1.l_2
import network.navigateIfPresent
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.ui.onboarding.login.ContinueFragment

class PersonalInfoHandler(
    private val fragment: ContinueFragment
) : (PersonalInfo?) -> Unit {
    override fun invoke(data: PersonalInfo?) {
        // A null data still navigates, with a null onboarding status.
        navigateIfPresent(
            l_2.a(fragment),
            NavigateToUserProfileSetUpActivity(
                personalInfo = data,
                onBoardingStatus = data?.onboardingStep,
                isRevert = true,
                openResumeActivity = false
            )
        )
        // The host activity is finished whether or not navigation took place.
        fragment.activity?.finish()
    }
}
