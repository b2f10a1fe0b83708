package app.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

/**
 * Navigation action to the set up password screen.
 *
 * @property otpCode The otp value
 * @property email The email value
 * @property userId The user id
 */
public data class NavigateToSetUpPasswordFragment(
    public val otpCode: String? = "null",
    public val email: String? = "null",
    public val userId: String? = "null"
) : NavDirections {
    override public val actionId: Int = R.id.navigateToSetUpPasswordFragment

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            // Omitted arguments default to the text "null", not a null value, so the destination
            // receives that string.
            result.putString("otpCode", this.otpCode)
            result.putString("email", this.email)
            result.putString("userId", this.userId)
            return result
        }
}
