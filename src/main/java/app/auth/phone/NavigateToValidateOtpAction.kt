/*
 * Navigation action to the OTP validation destination that carries seven values as arguments. Each
 * read of arguments builds a new Bundle whose keys equal the property names, with phoneCode and
 * userId stored as null strings when absent. Being a data class, equality and hashing use all
 * seven fields, while toString is overridden to label itself NavigateToValidateOtpFragment.
 */
package app.auth.phone

import android.os.Bundle
import com.melvovan.nurseapp.R
import androidx.navigation.NavDirections

data class NavigateToValidateOtpAction(
    val emailOrPhone: String,
    val title: String,
    val otp: String,
    val phoneCode: String?,
    val userId: String?,
    val forProfileUpdate: Boolean,
    val forAllLinkedAccount: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.navigateToValidateOtpFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("emailOrPhone", emailOrPhone)
            result.putString("title", title)
            result.putString("otp", otp)
            result.putString("phoneCode", phoneCode)
            result.putString("userId", userId)
            result.putBoolean("forProfileUpdate", forProfileUpdate)
            result.putBoolean("forAllLinkedAccount", forAllLinkedAccount)
            return result
        }

    override fun toString(): String =
        "NavigateToValidateOtpFragment(emailOrPhone=$emailOrPhone, title=$title, otp=$otp, " +
            "phoneCode=$phoneCode, userId=$userId, forProfileUpdate=$forProfileUpdate, " +
            "forAllLinkedAccount=$forAllLinkedAccount)"
}
