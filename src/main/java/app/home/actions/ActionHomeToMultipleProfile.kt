/*
 * Carries a country code, phone number, OTP code and brabeLia flag to the profile switcher.
 */
package app.home.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

/**
 * Navigation action from home to the profile switcher (MultipleProfileFragment), with the arguments
 * MultipleProfileFragmentArgs reads.
 */
data class ActionHomeToMultipleProfile(
    val countryCode: String,
    val phoneNo: String,
    val otpCode: String,
    val brabeLia: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.navigateToMultipleProfileFragment
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read of arguments.
            val result = Bundle()
            // These keys must match the argument names MultipleProfileFragmentArgs reads.
            result.putString("countryCode", this.countryCode)
            result.putString("phoneNo", this.phoneNo)
            result.putString("otpCode", this.otpCode)
            result.putBoolean("brabeLia", this.brabeLia)
            return result
        }
}
