/*
 * Packages the four destination arguments into a Bundle under fixed keys for the navigation
 * action. It stores profileDetails as Parcelable or Serializable, depending on which interface
 * PersonalInfo implements.
 */
package app.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable

/**
 * Navigation directions from the multiple profile screen to the user profile set-up activity.
 *
 * Defaults: profileDetails null, onboardingStep "null", comingFromOtp false, isInvitedNurse false.
 */
data class ActionMultipleProfileToUserProfileSetUpActivity(
    val profileDetails: PersonalInfo? = null,
    val onboardingStep: String? = "null",
    val comingFromOtp: Boolean = false,
    val isInvitedNurse: Boolean = false
) : NavDirections {

    override val actionId: Int = R.id.actionMultipleProfileToUserProfileSetUpActivity

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The interface check runs on the class each time arguments is read. If PersonalInfo
            // implements neither interface, profileDetails is left out of the Bundle entirely. If
            // it implements one of them, a null profileDetails is still put under its key.
            if (Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                result.putParcelable("profileDetails", this.profileDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                result.putSerializable("profileDetails", this.profileDetails as Serializable?)
            }
            // A default onboardingStep arrives as the text "null", not as a missing key or a null
            // value.
            result.putString("onboardingStep", this.onboardingStep)
            result.putBoolean("comingFromOtp", this.comingFromOtp)
            result.putBoolean("isInvitedNurse", this.isInvitedNurse)
            return result
        }
}
