/*
 * Navigation action to the OTP-validation screen. It packs all seven constructor fields into a
 * Bundle, each under a key equal to its property name.
 */
package app.profilesetup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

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

  /**
   * A new Bundle is built on every read. A null phoneCode or userId is stored as a null string
   * rather than being left out.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("emailOrPhone", this.emailOrPhone)
      result.putString("title", this.title)
      result.putString("otp", this.otp)
      result.putString("phoneCode", this.phoneCode)
      result.putString("userId", this.userId)
      result.putBoolean("forProfileUpdate", this.forProfileUpdate)
      result.putBoolean("forAllLinkedAccount", this.forAllLinkedAccount)
      return result
    }

  override fun toString(): String =
    "NavigateToValidateOtpFragment(emailOrPhone=$emailOrPhone, title=$title, otp=$otp, phoneCode=$phoneCode, " +
      "userId=$userId, forProfileUpdate=$forProfileUpdate, forAllLinkedAccount=$forAllLinkedAccount)"
}
