package app.banking.home

import android.os.Bundle
import app.dependents2.NavArgsUtils
import androidx.navigation.NavArgs

data class BankHomeFragmentArgs(
    val melvovanId: String,
) : NavArgs {
    /** The banking conversation is addressed to this account's admin id. */
    val adminId: String get() = melvovanId

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BankHomeFragmentArgs {
            // Presence is checked first, so a missing key and a stored null fail with different
            // messages.
            if (!NavArgsUtils.hasArgument(bundle, "bundle", BankHomeFragmentArgs::class.java, "melvovanId")) {
                throw IllegalArgumentException("Required argument \"melvovanId\" is missing and does not have an android:defaultValue")
            }
            // A null value is rejected because melvovanId is non-null.
            val melvovanId: String = bundle.getString("melvovanId")
                ?: throw IllegalArgumentException("Argument \"melvovanId\" is marked as non-null but was passed a null value.")
            return BankHomeFragmentArgs(melvovanId)
        }
    }
}
