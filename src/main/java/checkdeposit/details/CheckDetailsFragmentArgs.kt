/*
 * Reads the required checkDepositId navigation argument out of a Bundle and throws
 * IllegalArgumentException if the key is missing or its value is null.
 */
package checkdeposit.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckDetailsFragmentArgs(
        val checkDepositId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckDetailsFragmentArgs {
            // The class loader is set before any value is read, so the bundle unpacks its contents
            // with this class's loader.
            bundle.setClassLoader(CheckDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("checkDepositId")) {
                throw IllegalArgumentException("Required argument \"checkDepositId\" is missing and does not have an android:defaultValue")
            } else {
                val checkDepositId: String?
                checkDepositId = bundle.getString("checkDepositId")
                // A key that is present but mapped to null, or to a value that is not a String,
                // makes getString return null and is rejected here.
                if (checkDepositId == null) {
                    throw IllegalArgumentException("Argument \"checkDepositId\" is marked as non-null but was passed a null value.")
                } else {
                    return CheckDetailsFragmentArgs(checkDepositId)
                }
            }
        }
    }
}
