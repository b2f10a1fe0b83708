/*
 * Holds the one required punchDate navigation argument. fromBundle rebuilds it from a Bundle and
 * throws IllegalArgumentException when the key is missing or holds null, so every instance it
 * returns carries a non-null date.
 */
package app.listeners4

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateRequestFragmentArgs(
        val punchDate: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateRequestFragmentArgs {
            bundle.classLoader = CreateRequestFragmentArgs::class.java.classLoader
            val __punchDate : String?
            if (bundle.containsKey("punchDate")) {
                __punchDate = bundle.getString("punchDate")
                // containsKey is also true for a key stored with a null value, so null needs this
                // second check.
                if (__punchDate == null) {
                    throw IllegalArgumentException("Argument \"punchDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"punchDate\" is missing and does not have an android:defaultValue")
            }
            return CreateRequestFragmentArgs(__punchDate)
        }
    }
}
