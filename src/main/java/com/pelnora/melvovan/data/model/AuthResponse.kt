/*
 * Holds the sign-in result that Gson parses from JSON: a token, the profile and completion flags.
 * The onboarding step, onboarding-completed and profile-exist fields are nullable, so callers must
 * handle their absence.
 */
package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("token") val token: String,
    @SerializedName("is_profile_complete") val isProfileComplete: Boolean,
    @SerializedName("is_credential_complete") val isCredentialCompleted: Boolean,
    @SerializedName("profile") val profile: PersonalInfo,
    @SerializedName("onboarding_step") val onboardingStep: String?,
    @SerializedName("is_onboarding_completed") val isOnboardingCompleted: Boolean?,
    @SerializedName("profile_exist") val isProfileExist: Boolean?
)
