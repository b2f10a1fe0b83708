package app.listeners4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.CymeVioShift
import java.io.Serializable

/**
 * Only cymeVioDetails affects equality, hash and text.
 */
public class EditMissedPunchesFragmentArgs(
  public val cymeVioDetails: CymeVioShift,
) : NavArgs {
  /** The request, under the name the editor reads it by. */
  public val cymeVio: CymeVioShift get() = cymeVioDetails

  /** These arguments themselves, for readers that take them as a lazy value. */
  public val value: EditMissedPunchesFragmentArgs get() = this

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditMissedPunchesFragmentArgs) return false
    if (cymeVioDetails != other.cymeVioDetails) return false
    return true
  }

  override fun hashCode(): Int {
    return cymeVioDetails.hashCode()
  }

  override fun toString(): String {
    return "EditMissedPunchesFragmentArgs(" +
            "cymeVioDetails=" + cymeVioDetails +
            ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditMissedPunchesFragmentArgs {
      // Sets the class loader so the bundle can rebuild CymeVioShift.
      bundle.classLoader = EditMissedPunchesFragmentArgs::class.java.classLoader
      val __cymeVioDetails : CymeVioShift?
      if (bundle.containsKey("cymeVioDetails")) {
        // A CymeVioShift that is neither Parcelable nor Serializable can't be read from a
        // bundle, so this throws.
        if (Parcelable::class.java.isAssignableFrom(CymeVioShift::class.java) ||
            Serializable::class.java.isAssignableFrom(CymeVioShift::class.java)) {
          __cymeVioDetails = bundle.get("cymeVioDetails") as CymeVioShift?
        } else {
          throw UnsupportedOperationException(CymeVioShift::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Argument is non-null: a stored null throws rather than passing null on.
        if (__cymeVioDetails == null) {
          throw IllegalArgumentException("Argument \"cymeVioDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a bundle without the key always fails.
        throw IllegalArgumentException("Required argument \"cymeVioDetails\" is missing and does not have an android:defaultValue")
      }
      return EditMissedPunchesFragmentArgs(__cymeVioDetails)
    }
  }
}
