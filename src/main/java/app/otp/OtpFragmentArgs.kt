/*
 * Holds the four navigation arguments of the OTP screen and rebuilds them from a Bundle.
 * fromBundle reads each key in a fixed order. It throws IllegalArgumentException on the first key
 * that is absent or whose string value is null, so every instance it returns has all four values
 * set.
 */
package app.otp

import android.os.Bundle
import androidx.navigation.NavArgs

data class OtpFragmentArgs(
    val countryCode: String,
    val phoneNumber: String,
    val comingFromLogin: Boolean,
    val  otpCode : String
) : NavArgs {
    /** A nurse signing in to an account made for her (the login flow) rather than registering one. */
    val isInvitedNurse: Boolean get() = comingFromLogin

    /** The same arguments with the code before the flag, the order the phone login passes them in. */
    constructor(phoneCode: String, phone: String, code: String, fromLogin: Boolean) :
        this(phoneCode, phone, fromLogin, code)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpFragmentArgs {

            // Gives the bundle this class's loader before any get call reads its contents.
            bundle.setClassLoader(OtpFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("countryCode")) {
                val countryCode = bundle.getString("countryCode")
                    ?: throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")

                if (bundle.containsKey("phoneNumber")) {
                    val phoneNumber = bundle.getString("phoneNumber")
                        ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")

                    if (bundle.containsKey("comingFromLogin")) {
                        // getBoolean would return false for a missing key, which is why
                        // containsKey is checked first; a present key yields its stored value.
                        val comingFromLogin = bundle.getBoolean("comingFromLogin")

                        if (bundle.containsKey("otpCode")) {
                            val otpCode = bundle.getString("otpCode")
                                ?: throw IllegalArgumentException("Argument \"otpCode\" is marked as non-null but was passed a null value.")
                            // Uses the primary constructor's order, flag before code; the
                            // secondary constructor takes the code before the flag.
                            return OtpFragmentArgs(countryCode, phoneNumber, comingFromLogin , otpCode)

                        }

                        throw IllegalArgumentException("Required argument \"otpCode\" is missing and does not have an android:defaultValue")

                    }
                    throw IllegalArgumentException("Required argument \"comingFromLogin\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            // Reached only when countryCode is absent; a bundle missing several keys reports the
            // outermost one, e.g. missing countryCode and otpCode reports countryCode.
            throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
        }

    }
}
