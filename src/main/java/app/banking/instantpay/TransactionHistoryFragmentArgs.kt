/*
 * Reads the history screen's arguments from a bundle. Its single argument, comingFromResult,
 * decides in InstantPayBackCallback whether back closes the activity.
 */
package app.banking.instantpay

import android.os.Bundle
import androidx.navigation.NavArgs
import app.dependents2.NavArgsUtils

data class TransactionHistoryFragmentArgs(
    val comingFromResult: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): TransactionHistoryFragmentArgs {
            // When NavArgsUtils.hasArgument reports no such argument, the flag is false, matching
            // the constructor default.
            return TransactionHistoryFragmentArgs(
                if (NavArgsUtils.hasArgument(
                        bundle,
                        "bundle",
                        TransactionHistoryFragmentArgs::class.java,
                        "comingFromResult"
                    )
                ) bundle.getBoolean("comingFromResult") else false
            )
        }
    }
}
