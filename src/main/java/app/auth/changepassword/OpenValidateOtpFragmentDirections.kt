/*
 * Navigation directions for the openValidateOtpFragment action, carrying the OTP screen arguments
 * in a Bundle.
 */
package app.auth.changepassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R

data class OpenValidateOtpFragmentDirections(
	private val emailOrPhone: String,
	private val title: String,
	private val otp: String,
	private val phoneCode: String?,
	private val userId: String?,
	private val forProfileUpdate: Boolean,
	private val forAllLinkedAccount: Boolean,
) : NavDirections {

	override val actionId: Int
		get() = R.id.openValidateOtpFragment

	/**
	 * A new Bundle is built on every read. The keys must match the names the OTP screen reads. The
	 * nullable phoneCode and userId are stored as null strings when absent.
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

	/**
	 * The string form includes the otp value, so any log of this object shows the code.
	 */
	override fun toString(): String =
		"OpenValidateOtpFragment(emailOrPhone=$emailOrPhone, title=$title, otp=$otp, phoneCode=$phoneCode, " +
			"userId=$userId, forProfileUpdate=$forProfileUpdate, forAllLinkedAccount=$forAllLinkedAccount)"
}
