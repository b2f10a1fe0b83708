/*
 * Holds the single required benefitId navigation argument and rebuilds it from a Bundle.
 * fromBundle throws IllegalArgumentException when the key is absent or maps to null, with a
 * different message for each case.
 */
package app.benefits.eligible

import android.os.Bundle
import androidx.navigation.NavArgs
import app.dependents2.NavArgsUtils

/** Arguments for its destination. */
public data class EligiblePlansHomeFragmentArgs(
  public val benefitId: String
) : NavArgs {
  public companion object {
    /** Reconstructs the NavArgs from a bundle and returns them. */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EligiblePlansHomeFragmentArgs {
      var __benefitId : String? = null
      // Presence is checked through NavArgsUtils.hasArgument before the value is read. This lets a
      // missing key and a stored null be told apart.
      if (NavArgsUtils.hasArgument(bundle, "bundle", EligiblePlansHomeFragmentArgs::class.java, "benefitId")) {
        __benefitId = bundle.getString("benefitId")
        if (__benefitId == null) {
          throw IllegalArgumentException("Argument \"benefitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"benefitId\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means __benefitId is non-null, so the smart cast to String holds.
      return EligiblePlansHomeFragmentArgs(benefitId = __benefitId)
    }
  }
}
