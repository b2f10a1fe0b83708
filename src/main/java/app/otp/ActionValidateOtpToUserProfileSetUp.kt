/*
 * Describes the navigation action from OTP validation to the profile set-up screen, carrying an
 * optional profile, an onboarding step and two flags. Each read of arguments packs these into a
 * fresh Bundle under keys that match the property names.
 */
package app.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable

data class ActionValidateOtpToUserProfileSetUp(
    val profileDetails: PersonalInfo? = null,
    val onboardingStep: String? = "null",
    val comingFromOtp: Boolean = false,
    val isInvitedNurse: Boolean = false,
) : NavDirections {
    override val actionId: Int =
        R.id.action_validateOtpFragment_to_userProfileSetUpActivity

    override val arguments: Bundle
        get() {
            val result = Bundle()

            // Parcelable is tried before Serializable. If PersonalInfo implements neither, no
            // "profileDetails" key is written. A null profile is still stored under the key,
            // because both casts are to nullable types.
            if (Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                result.putParcelable("profileDetails", profileDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PersonalInfo::class.java)){
                result.putSerializable("profileDetails", profileDetails as Serializable?)
            }
            result.putString("onboardingStep",onboardingStep)
            result.putBoolean("comingFromOtp",comingFromOtp)
            result.putBoolean("isInvitedNurse",isInvitedNurse)
            return result
        }

    override fun toString(): String {
        return "ActionValidateOtpFragmentToUserProfileSetUpActivity(profileDetails=$profileDetails, onboardingStep=$onboardingStep, comingFromOtp=$comingFromOtp, isInvitedNurse=$isInvitedNurse)"
    }
}
