/*
 * Holds the one navigation argument, isOpenForKyc, which defaults to true. fromBundle reads it
 * from a Bundle when NavArgsUtils.hasArgument accepts the key.
 */
package app.forms

import android.os.Bundle
import androidx.navigation.NavArgs
import app.dependents2.NavArgsUtils

data class Kyc2FragmentArgs(
	val isOpenForKyc: Boolean = true
) : NavArgs {
	/** True in the account-opening (KYC) flow, false when editing the card's address. */
	val isMelvovan: Boolean get() = isOpenForKyc

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): Kyc2FragmentArgs {
			val __isOpenForKyc : Boolean
			if (NavArgsUtils.hasArgument(bundle, "bundle", Kyc2FragmentArgs::class.java, "isOpenForKyc")) {
				__isOpenForKyc = bundle.getBoolean("isOpenForKyc")
			} else {
				// A missing key falls back to true, the same value as the constructor default.
				__isOpenForKyc = true
			}
			return Kyc2FragmentArgs(__isOpenForKyc)
		}
	}
}
