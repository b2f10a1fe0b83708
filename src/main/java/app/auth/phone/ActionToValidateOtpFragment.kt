/*
 * Navigation directions for the one-time-code validation screen. They pair the action id with a
 * Bundle of the seven constructor values, each stored under a key equal to its property name.
 */
package app.auth.phone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class ActionToValidateOtpFragment(
    val emailOrPhone: String,
    val title: String,
    val otp: String,
    val phoneCode: String?,
    val userId: String?,
    val forProfileUpdate: Boolean,
    val forAllLinkedAccount: Boolean,
) : NavDirections {

    override val actionId = R.id.actionToValidateOtpFragment

    /**
     * A new Bundle is built on every read. A null phoneCode or userId is stored as a null string
     * under its key.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("emailOrPhone", emailOrPhone)
            putString("title", title)
            putString("otp", otp)
            putString("phoneCode", phoneCode)
            putString("userId", userId)
            putBoolean("forProfileUpdate", forProfileUpdate)
            putBoolean("forAllLinkedAccount", forAllLinkedAccount)
        }
}
