/*
 * Rebuilds the set-up-password arguments from a navigation Bundle, reading each optional string
 * key on its own.
 */
package app.auth.changepassword

import android.os.Bundle
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs

data class SetUpPasswordFragmentArgs(
    val otpCode: String? = "null",
    val email: String? = "null",
    val userId: String? = "null"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetUpPasswordFragmentArgs {
            // Set before any read, so values in the Bundle unpack with this class's loader.
            bundle.classLoader = SetUpPasswordFragmentArgs::class.java.classLoader
            val __otpCode : String?
            if (bundle.containsKey("otpCode")) {
                __otpCode = bundle.getString("otpCode")
            } else {
                // A missing key falls back to the four-character string "null", not Kotlin null. A
                // key that is present but holds null yields real null, so callers must handle both
                // cases.
                __otpCode = "null"
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = "null"
            }
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
            } else {
                __userId = "null"
            }
            // Arguments are passed by position, so their order must match the constructor's
            // otpCode, email, userId.
            return SetUpPasswordFragmentArgs(__otpCode, __email, __userId)
        }
    }
}
