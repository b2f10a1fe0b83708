/*
 * Navigation directions to the user profile set-up destination, carrying optional personal
 * details, an onboarding step and two flags. The defaults give no profile, the text "null" as
 * onboarding step (a four-letter string, not a missing value) and false for both flags.
 */
package app.auth.changepassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable

data class MoveToUserProfileSetUpArgs(
    val profileDetails: PersonalInfo? = null,
    val onboardingStep: String? = "null",
    val comingFromOtp: Boolean = false,
    val isInvitedNurse: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.moveToUserProfileSetUpActivity

    /**
     * Builds a new Bundle on each read. PersonalInfo goes in as Parcelable if its class implements
     * Parcelable, otherwise as Serializable. If it implements neither, the profileDetails key is
     * left out entirely.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                result.putParcelable("profileDetails", this.profileDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                result.putSerializable("profileDetails", this.profileDetails as Serializable?)
            }
            result.putString("onboardingStep", this.onboardingStep)
            result.putBoolean("comingFromOtp", this.comingFromOtp)
            result.putBoolean("isInvitedNurse", this.isInvitedNurse)
            return result
        }

    override fun toString(): String =
        "MoveToUserProfileSetUpActivity(profileDetails=" + profileDetails + ", onboardingStep=" + onboardingStep +
            ", comingFromOtp=" + comingFromOtp + ", isInvitedNurse=" + isInvitedNurse + ")"

}
