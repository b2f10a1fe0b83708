/*
 * Holds the email and OTP code for the change-password screen and rebuilds them from a navigation
 * Bundle, accepting the bundle only if both keys hold non-null strings.
 */
package app.auth.changepassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangePasswordFragmentArgs(
    val email: String,
    val otpCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePasswordFragmentArgs {
            bundle.classLoader = ChangePasswordFragmentArgs::class.java.classLoader
            // Presence and nullness are checked separately, so a missing key and a key mapped to
            // null give different error messages.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getString also returns null when the stored value is not a String, which ends
            // in the same null error.
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("otpCode")) {
                throw IllegalArgumentException("Required argument \"otpCode\" is missing and does not have an android:defaultValue")
            }
            val otpCode = bundle.getString("otpCode")
                ?: throw IllegalArgumentException("Argument \"otpCode\" is marked as non-null but was passed a null value.")
            return ChangePasswordFragmentArgs(
                email = email,
                otpCode = otpCode
            )
        }
    }
}
