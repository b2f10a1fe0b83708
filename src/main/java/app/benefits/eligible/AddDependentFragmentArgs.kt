/*
 * Rebuilds the add-dependent screen's arguments from a Bundle, checking each key in declaration
 * order and throwing as soon as one is invalid. Plan name, option name and opted plan id must be
 * present and non-null. Enrolment details must be present but may be null, and benefit id is
 * optional. Because the keys are read in order, the first bad key decides which exception and
 * message the caller sees.
 */
package app.benefits.eligible

import android.os.Bundle
import android.os.Parcelable
import com.pelnora.melvovan.data.model.EnrolmentOption
import java.io.Serializable
import androidx.navigation.NavArgs

data class AddDependentFragmentArgs(
  public val planName: String,
  public val optionName: String,
  public val enrolmentDetails: EnrolmentOption?,
  public val optedPlanId: String,
  public val benefitId: String? = "null",
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddDependentFragmentArgs {
      // The class loader is set before any read so that a custom Parcelable or Serializable value
      // such as EnrolmentOption can be unmarshalled with this app's classes.
      bundle.setClassLoader(AddDependentFragmentArgs::class.java.classLoader)
      val __planName : String?
      if (bundle.containsKey("planName")) {
        __planName = bundle.getString("planName")
        // containsKey alone is not enough, because a key stored with a null value passes it, so
        // the value itself is tested again here.
        if (__planName == null) {
          throw IllegalArgumentException("Argument \"planName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"planName\" is missing and does not have an android:defaultValue")
      }
      val __optionName : String?
      if (bundle.containsKey("optionName")) {
        __optionName = bundle.getString("optionName")
        if (__optionName == null) {
          throw IllegalArgumentException("Argument \"optionName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"optionName\" is missing and does not have an android:defaultValue")
      }
      val __enrolmentDetails : EnrolmentOption?
      if (bundle.containsKey("enrolmentDetails")) {
        // The type check runs only once the key is known to be present. A present key holding null
        // yields a null enrolmentDetails, which the property allows.
        if (Parcelable::class.java.isAssignableFrom(EnrolmentOption::class.java) ||
            Serializable::class.java.isAssignableFrom(EnrolmentOption::class.java)) {
          // Bundle.get returns the raw stored object. The cast to EnrolmentOption? throws
          // ClassCastException if a different type was stored under this key.
          __enrolmentDetails = bundle.get("enrolmentDetails") as EnrolmentOption?
        } else {
          throw UnsupportedOperationException(EnrolmentOption::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"enrolmentDetails\" is missing and does not have an android:defaultValue")
      }
      val __optedPlanId : String?
      if (bundle.containsKey("optedPlanId")) {
        __optedPlanId = bundle.getString("optedPlanId")
        if (__optedPlanId == null) {
          throw IllegalArgumentException("Argument \"optedPlanId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"optedPlanId\" is missing and does not have an android:defaultValue")
      }
      // Unlike the required strings, benefitId is never null-checked. A key stored as null gives
      // null, while a missing key gives the literal text "null".
      val __benefitId : String?
      if (bundle.containsKey("benefitId")) {
        __benefitId = bundle.getString("benefitId")
      } else {
        __benefitId = "null"
      }
      return AddDependentFragmentArgs(__planName, __optionName, __enrolmentDetails, __optedPlanId,
          __benefitId)
    }
  }
}
