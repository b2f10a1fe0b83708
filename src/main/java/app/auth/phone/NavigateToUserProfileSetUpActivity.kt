/*
 * Describes the navigation action to the profile set-up screen, packing an optional PersonalInfo,
 * an onboarding step and two flags into a Bundle on each read.
 */
package app.auth.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable

data class NavigateToUserProfileSetUpActivity(
  val profileDetails: PersonalInfo? = null,
  val onboardingStep: String? = "null",
  val comingFromOtp: Boolean = false,
  val isInvitedNurse: Boolean = false
) : NavDirections {
  override val actionId: Int = R.id.navigateToUserProfileSetUpActivity

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried first, so a type implementing both is stored as Parcelable; if it
      // implements neither, no profileDetails key is written. A null profile is still put under
      // the chosen key.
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
}
