package app.auth

import android.os.Bundle
import androidx.navigation.NavArgs
import app.dependents2.NavArgsUtils

/**
 * Navigation arguments of the multiple profile screen: `countryCode`, `phoneNo`, `otpCode` and `brabeLia`.
 *
 * The three strings are required and non-null; `brabeLia` defaults to `false` when it is absent.
 */
data class MultipleProfileFragmentArgs(
    val countryCode: String,
    val phoneNo: String,
    val otpCode: String,
    val brabeLia: Boolean,
) : NavArgs {

    companion object {
        /** Builds the typed args from the `Bundle` carrying this destination's arguments. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultipleProfileFragmentArgs {
            // countryCode's presence is checked through NavArgsUtils.requireArgument instead of
            // containsKey. A false result throws the same missing-argument error.
            if (!NavArgsUtils.requireArgument(bundle, "bundle", MultipleProfileFragmentArgs::class.java, "countryCode")) {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }
            // getString gives null both for an absent key and for a stored null. The earlier
            // presence check separates the two error messages.
            val countryCode = bundle.getString("countryCode")
                ?: throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("phoneNo")) {
                throw IllegalArgumentException("Required argument \"phoneNo\" is missing and does not have an android:defaultValue")
            }
            val phoneNo = bundle.getString("phoneNo")
                ?: throw IllegalArgumentException("Argument \"phoneNo\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("otpCode")) {
                throw IllegalArgumentException("Required argument \"otpCode\" is missing and does not have an android:defaultValue")
            }
            val otpCode = bundle.getString("otpCode")
                ?: throw IllegalArgumentException("Argument \"otpCode\" is marked as non-null but was passed a null value.")
            // A missing brabeLia becomes false. getBoolean also returns false when the key holds
            // a non-boolean value.
            val brabeLia = if (bundle.containsKey("brabeLia")) bundle.getBoolean("brabeLia") else false

            return MultipleProfileFragmentArgs(
                countryCode = countryCode,
                phoneNo = phoneNo,
                otpCode = otpCode,
                brabeLia = brabeLia,
            )
        }
    }
}
