/*
 * Holds the arguments for the profile setup host and rebuilds them from a Bundle, giving each
 * absent key its default. fromBundle reads the four keys independently, so any subset of them may
 * be present.
 */
package app.profilesetup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.dependents2.NavArgsUtils
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable

data class UserProfileSetUpActivityArgs(
    val profileDetails: PersonalInfo? = null,
    val onboardingStep: String? = "null",
    val comingFromOtp: Boolean = false,
    val isInvitedNurse: Boolean = false
) : NavArgs {
    /** The start step and profile under the names the wizard host reads. */
    val profileSetupStep: String? get() = onboardingStep
    val personalInfo: PersonalInfo? get() = profileDetails

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserProfileSetUpActivityArgs {
      val __profileDetails : PersonalInfo?
      if (NavArgsUtils.hasArgument(bundle, "bundle",
              UserProfileSetUpActivityArgs::class.java, "profileDetails")) {
        // Fails fast with UnsupportedOperationException if PersonalInfo is neither Parcelable nor
        // Serializable, before the value is read.
        if (!Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
          throw UnsupportedOperationException(PersonalInfo::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The stored value is cast, so a present key holding null yields null.
        __profileDetails = bundle.get("profileDetails") as PersonalInfo?
      } else {
        __profileDetails = null
      }
      val __onboardingStep : String?
      if (bundle.containsKey("onboardingStep")) {
        __onboardingStep = bundle.getString("onboardingStep")
      } else {
        // An absent key gives the text "null", matching the constructor default, not a null
        // reference; a key that is present with null still yields null.
        __onboardingStep = "null"
      }
      val __comingFromOtp : Boolean
      // Absent booleans default to false, as in the constructor.
      if (bundle.containsKey("comingFromOtp")) {
        __comingFromOtp = bundle.getBoolean("comingFromOtp")
      } else {
        __comingFromOtp = false
      }
      val __isInvitedNurse : Boolean
      if (bundle.containsKey("isInvitedNurse")) {
        __isInvitedNurse = bundle.getBoolean("isInvitedNurse")
      } else {
        __isInvitedNurse = false
      }
      return UserProfileSetUpActivityArgs(__profileDetails, __onboardingStep, __comingFromOtp,
          __isInvitedNurse)
    }
  }
}
