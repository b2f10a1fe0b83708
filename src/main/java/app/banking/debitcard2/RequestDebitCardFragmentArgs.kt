/*
 * Reads the chosen card design from a navigation argument bundle and exposes it both as
 * selectedCard and as cardType.
 */
package app.banking.debitcard2

import android.os.Bundle
import androidx.navigation.NavArgs
import app.dependents2.NavArgsUtils

data class RequestDebitCardFragmentArgs(

    val selectedCard:Int

):NavArgs
{
    /** The chosen design, under the name the submit listener reads. */
    val cardType: Int get() = selectedCard

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle):RequestDebitCardFragmentArgs
        {
            // Any bundle failing the hasArgument check for selectedCard is rejected before the int
            // is read.
            if (!NavArgsUtils.hasArgument(
                    bundle = bundle,
                    bundleName = "bundle",
                    classType = RequestDebitCardFragmentArgs::class.java,
                    argumentName = "selectedCard"
                )
            )
              throw IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue")

            // Bundle.getInt yields 0 if the stored value is not an int.
            return RequestDebitCardFragmentArgs(bundle.getInt("selectedCard"))
        }
    }
}
