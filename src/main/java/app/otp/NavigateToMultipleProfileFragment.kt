package app.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

/**
 * Navigation action to the multiple profile screen.
 *
 * @property countryCode The country code
 * @property phoneNo The phone number
 * @property otpCode The otp value
 * @property brabeLia The given master pin or not
 */
public data class NavigateToMultipleProfileFragment(
    public val countryCode: String,
    public val phoneNo: String,
    public val otpCode: String,
    public val brabeLia: Boolean
) : NavDirections {
    /**
     * Must name a nav graph action whose destination declares these four arguments.
     */
    override public val actionId: Int = R.id.navigateToMultipleProfileFragment

    override public val arguments: Bundle
        get() {
            // A new Bundle is built on each read. The keys must match the argument names declared
            // for the destination.
            val result = Bundle()
            result.putString("countryCode", this.countryCode)
            result.putString("phoneNo", this.phoneNo)
            result.putString("otpCode", this.otpCode)
            result.putBoolean("brabeLia", this.brabeLia)
            return result
        }
}
