/*
 * Describes the navigation from the BrabeLia screen to the user profile setup activity. Each time
 * arguments is read, it builds a fresh Bundle of its four values, keyed by their property names.
 */
package app.brabelia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable

public data class BrabeLiaToUserProfileSetUpAction(
  public val profileDetails: PersonalInfo? = null,
  public val onboardingStep: String? = "null",
  public val comingFromOtp: Boolean = false,
  public val isInvitedNurse: Boolean = false
) : NavDirections {
  public override val actionId: Int = R.id.actionBrabeLiaFragmentToUserProfileSetUpActivity

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // PersonalInfo is packed as Parcelable if it implements that, and otherwise as Serializable.
      // If it implements neither, no profileDetails key is written. A null value is still stored
      // under the key.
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
