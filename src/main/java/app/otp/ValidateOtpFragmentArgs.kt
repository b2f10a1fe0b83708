/*
 * Holds and rebuilds the OTP screen's navigation arguments from a Bundle. fromBundle requires
 * emailOrPhone, title and otp as non-null strings, throws IllegalArgumentException when one is
 * absent or null, and fills the optional values with defaults. The many read-only aliases map back
 * to just a few stored values, so title, otp and emailOrPhone each serve several names used by
 * callers.
 */
package app.otp

import android.os.Bundle
import androidx.navigation.NavArgs
import app.dependents2.NavArgsUtils
import kotlin.jvm.JvmStatic

/**
 * phoneCode and userId default to the string "null" rather than a null reference, and fromBundle
 * uses the same text when the key is absent.
 */
data class ValidateOtpFragmentArgs(
    val emailOrPhone: String,
    val title: String,
    val otp: String,
    val phoneCode: String? = "null",
    val userId: String? = "null",
    val forProfileUpdate: Boolean = false,
    val forAllLinkedAccount: Boolean = false
) : NavArgs {
    /** The flow the code was sent for (EMAIL, PHONE_NUMBER, VERIFY_EMAIL, …), as some callers name it. */
    val type: String get() = title
    val mode: String get() = title
    val otpType: String get() = title

    /** The address or number the code was sent to, and its dialling code. */
    val email: String get() = emailOrPhone
    val phoneNo: String get() = emailOrPhone
    val countryCode: String? get() = phoneCode
    /** The dialling code and number, when a dialling code was passed. */
    val phoneCodeAndNumber: Pair<String, String>? get() = phoneCode?.let { Pair(it, emailOrPhone) }

    /** The code the backend issued with the request, sent back with the typed one. */
    val otpCode: String get() = otp

    /** The account the code belongs to ("null" when none). */
    val actionId: String? get() = userId

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValidateOtpFragmentArgs {
            // emailOrPhone is checked through NavArgsUtils.hasArgument, while title, otp and the
            // optional keys use bundle.containsKey.
            val hasArgument = NavArgsUtils.hasArgument(
                bundle,
                "bundle",
                ValidateOtpFragmentArgs::class.java,
                "emailOrPhone"
            )
            if (!hasArgument)
                throw IllegalArgumentException("Required argument \"emailOrPhone\" is missing and does not have an android:defaultValue")
            val emailOrPhone: String? = bundle.getString("emailOrPhone")
            if (emailOrPhone == null)
                throw IllegalArgumentException("Argument \"emailOrPhone\" is marked as non-null but was passed a null value.")
            // The nesting fixes which error is reported first. With emailOrPhone present but both
            // title and otp missing, the error names title, because otp is checked only inside the
            // title branch.
            if (bundle.containsKey("title")) {
                val title: String? = bundle.getString("title")
                if (title == null)
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("otp")) {
                    val otp: String? = bundle.getString("otp")
                    if (otp == null)
                        throw IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.")
                    // An optional key that is present but holds null stays null; only an absent
                    // key yields "null". For example, a bundle with phoneCode mapped to null gives
                    // phoneCode null, not the text.
                    val phoneCode: String? = if (bundle.containsKey("phoneCode"))
                        bundle.getString("phoneCode") else "null"
                    val userId: String? = if (bundle.containsKey("userId"))
                        bundle.getString("userId") else "null"
                    // Absent flags come out false.
                    val forProfileUpdate: Boolean = if (bundle.containsKey("forProfileUpdate"))
                        bundle.getBoolean("forProfileUpdate") else false
                    val forAllLinkedAccount: Boolean = if (bundle.containsKey("forAllLinkedAccount"))
                        bundle.getBoolean("forAllLinkedAccount") else false
                    return ValidateOtpFragmentArgs(
                        emailOrPhone,
                        title,
                        otp,
                        phoneCode,
                        userId,
                        forProfileUpdate,
                        forAllLinkedAccount
                    )
                } else
                    throw IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue")
            } else
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        }
    }
}
