/*
 * Arguments of the personal-details screen, an onboarding flag and optional personal info, which
 * fromBundle rebuilds from a Bundle with the same defaults as the constructor.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class
PersonalDetailsArgs(
    val onboarding: Boolean = true,
    val personalInfo: PersonalInfo? = null,
) : NavArgs {

    override fun toString(): String =
        "PersonalDetailsFragmentArgs(onboarding=$onboarding, personalInfo=$personalInfo)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalDetailsArgs {
            // Set before any read so the bundle can load this app's classes when it unparcels the
            // personal info.
            bundle.classLoader = PersonalDetailsArgs::class.java.classLoader
            val __onboarding : Boolean
            // A missing onboarding key gives true, the same as the constructor default.
            if (bundle.containsKey("onboarding")) {
                __onboarding = bundle.getBoolean("onboarding")
            } else {
                __onboarding = true
            }
            val __personalInfo : PersonalInfo?
            if (bundle.containsKey("personalInfo")) {
                // The check passes when PersonalInfo is Parcelable or Serializable; otherwise a
                // present key alone makes the call throw.
                if (Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException.
                    __personalInfo = bundle.get("personalInfo") as PersonalInfo?
                } else {
                    throw UnsupportedOperationException(PersonalInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null.
                __personalInfo = null
            }
            return PersonalDetailsArgs(__onboarding, __personalInfo)
        }
    }
}
