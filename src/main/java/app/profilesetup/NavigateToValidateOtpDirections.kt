/*
 * Navigation directions for the action to the OTP validation screen, carrying seven values. The
 * argument bundle is rebuilt on every read, with one key per property named exactly as that
 * property. A null phoneCode or userId is put into the bundle as null.
 */
package app.profilesetup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class NavigateToValidateOtpDirections(
    val emailOrPhone: String,
    val title: String,
    val otp: String,
    val phoneCode: String?,
    val userId: String?,
    val forProfileUpdate: Boolean,
    val forAllLinkedAccount: Boolean
) : NavDirections {
    override val actionId: Int = R.id.navigateToValidateOtpFragment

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
