/*
 * Navigation action to the navigateToMultipleProfileFragment destination, carrying the phone login
 * values. Each read of arguments builds a fresh Bundle that stores the three strings and the
 * boolean under keys equal to the property names, so the receiving side must read those same keys.
 */
package app.auth.phone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class NavigateToMultipleProfileFragment(
    val countryCode: String,
    val phoneNo: String,
    val otpCode: String,
    val brabeLia: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.navigateToMultipleProfileFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("countryCode", countryCode)
            result.putString("phoneNo", phoneNo)
            result.putString("otpCode", otpCode)
            result.putBoolean("brabeLia", brabeLia)
            return result
        }
}
