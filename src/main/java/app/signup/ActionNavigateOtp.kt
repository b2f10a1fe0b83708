/*
 * Bundles the four inputs of the OTP screen as navigation directions. The action id selects the
 * navigation action, and each property goes into the arguments under a key spelled like its name.
 */
package app.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class ActionNavigateOtp(
    val countryCode: String,
    val phoneNumber: String,
    val comingFromLogin: Boolean,
    val otpCode: String
) : NavDirections {

    override val actionId: Int get() = R.id.action_navigate_otp

    /**
     * Builds a new Bundle on every read, so edits to a returned Bundle never reach later reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        result.putBoolean("comingFromLogin", this.comingFromLogin)
        result.putString("otpCode", this.otpCode)
        return result
    }

}
