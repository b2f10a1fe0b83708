/*
 * Holds the navigation argument for the personal details screen and rebuilds it from a Bundle.
 * fromBundle accepts only a bundle carrying a non-null PersonalInfo under the personal_details key
 * and throws otherwise, so a successful return always carries a value.
 */
package app.profilesetup2

import android.os.Bundle
import android.os.Parcelable
import com.pelnora.melvovan.data.model.PersonalInfo
import java.io.Serializable
import androidx.navigation.NavArgs

data class PersonalDetailsArgs(
    val personalInfo: PersonalInfo
) : NavArgs {

    override fun toString(): String {
        return "PersonalDetailsActivityArgs(" +
                "personalDetails=$personalInfo" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalDetailsArgs {
            // The class loader is set first so the bundle can unparcel PersonalInfo when the value
            // is read.
            bundle.classLoader = PersonalDetailsArgs::class.java.classLoader
            val __personalDetails : PersonalInfo?
            if (bundle.containsKey("personal_details")) {
                // Checks whether the type can be stored in a Bundle at all; if it implements
                // neither interface, an UnsupportedOperationException is thrown even though the
                // key is present.
                if (Parcelable::class.java.isAssignableFrom(PersonalInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(PersonalInfo::class.java)) {
                    __personalDetails =
                        bundle.get("personal_details") as PersonalInfo?
                    if (__personalDetails == null) {
                        throw IllegalArgumentException(
                            "Argument \"personal_details\" is marked" +
                                    " as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        PersonalInfo::class.java.name
                                + " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"personal_details\" is missing and does not" +
                            " have an android:defaultValue"
                )
            }
            return PersonalDetailsArgs(__personalDetails)
        }
    }
}
