/*
 * Navigation action to the change-password screen. arguments puts the email and the OTP code into
 * a new Bundle on every read, and actionId is likewise recomputed by its getter.
 */
package app.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class NavigateToChangePasswordDirections(
    val email:String,
    val otpCode:String
) : NavDirections {
    override val actionId: Int
        get() = R.id.navigateToChangePasswordFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()

            result.putString("email", email)
            result.putString("otpCode", otpCode)
            return result
        }

    override fun toString(): String {
        return "NavigateToChangePasswordFragment(email=$email, otpCode=$otpCode)"
    }
}
