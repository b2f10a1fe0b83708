/*
 * Holds the add-recipient sheet's single navigation argument. fromBundle rebuilds it from a Bundle
 * and falls back to false when the key is absent.
 */
package app.ui.recipient

import android.os.Bundle
import app.dependents2.NavArgsUtils
import androidx.navigation.NavArgs

data class AddNewRecipientFragmentArgs(
    val isContinueToMakePayment: Boolean = false,
) : NavArgs {
    /** isContinueToMakePayment under the name the sheet reads. */
    val continueToMakePayment: Boolean get() = isContinueToMakePayment

    override fun toString(): String {
        return "AddNewRecipientBottomSheetFragmentArgs(isContinueToMakePayment=$isContinueToMakePayment)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddNewRecipientFragmentArgs {
            // The Boolean is read only when NavArgsUtils.hasArgument reports the
            // "isContinueToMakePayment" key. Otherwise the value is false, the same as the
            // constructor default. So a Bundle without the key and one holding false give equal
            // args.
            val __param_isContinueToMakePayment: Boolean = if (NavArgsUtils.hasArgument(
                    bundle, "bundle", AddNewRecipientFragmentArgs::class.java,
                    "isContinueToMakePayment"
                )
            ) {
                (bundle.getBoolean("isContinueToMakePayment"))
            } else {
                false
            }
            return AddNewRecipientFragmentArgs(__param_isContinueToMakePayment)
        }
    }
}
