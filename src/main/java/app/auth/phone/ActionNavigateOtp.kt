/*
 * Describes the navigation action to the OTP screen, carrying the country code, phone number, OTP
 * code and a login flag into a Bundle built afresh on every read.
 */
package app.auth.phone

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class ActionNavigateOtp(
  val countryCode: String,
  val phoneNumber: String,
  val otpCode: String,
  val comingFromLogin: Boolean
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_navigate_otp

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("countryCode", this.countryCode)
      result.putString("phoneNumber", this.phoneNumber)
      result.putBoolean("comingFromLogin", this.comingFromLogin)
      result.putString("otpCode", this.otpCode)
      return result
    }

  // Hashed and printed in argument order: comingFromLogin comes before otpCode.
  override fun hashCode(): Int {
    // With countryCode, phoneNumber and otpCode hashing to 1, 2 and 3 and comingFromLogin true:
    // 1*31+2=33, 33*31+1=1024, 1024*31+3=31747; larger values wrap around in Int.
    var result = countryCode.hashCode()
    result = result * 31 + phoneNumber.hashCode()
    result = result * 31 + (if (comingFromLogin) 1 else 0)
    result = result * 31 + otpCode.hashCode()
    return result
  }

  override fun toString(): String =
    "ActionNavigateOtp(countryCode=$countryCode, phoneNumber=$phoneNumber, comingFromLogin=$comingFromLogin, otpCode=$otpCode)"
}
