package app.auth

import com.pelnora.melvovan.data.model.PersonalInfo

/**
 * Builds [ActionMultipleProfileToUserProfileSetUpActivity]; `comingFromOtp` is always `false`.
 */
fun actionMultipleProfileToUserProfileSetUpActivity(
    profileDetails: PersonalInfo? = null,
    onboardingStep: String? = "null",
    isInvitedNurse: Boolean = false
): ActionMultipleProfileToUserProfileSetUpActivity =
    ActionMultipleProfileToUserProfileSetUpActivity(
        profileDetails = profileDetails,
        onboardingStep = onboardingStep,
        comingFromOtp = false,
        isInvitedNurse = isInvitedNurse
    )
