/*
 * Rebuilds the info screen's arguments from the bundle written by ToTransactionInfoDirections. It
 * throws an exception instead of returning partial arguments.
 */
package app.banking.instantpay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.dependents2.NavArgsUtils
import com.pelnora.melvovan.data.model.TransactionHistory
import java.io.Serializable

data class TransactionInfoFragmentArgs(
    val details: TransactionHistory
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {

        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): TransactionInfoFragmentArgs {
            // A missing key is an error, because details has no default value.
            if (!NavArgsUtils.hasArgument(
                    bundle,
                    "bundle",
                    TransactionInfoFragmentArgs::class.java,
                    "details"
                )
            )
                throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
            // Mirrors the write side: TransactionHistory must be Parcelable or Serializable, or it
            // could not have been stored in the bundle.
            if (!Parcelable::class.java.isAssignableFrom(TransactionHistory::class.java) &&
                !Serializable::class.java.isAssignableFrom(TransactionHistory::class.java)
            ) throw UnsupportedOperationException(
                TransactionHistory::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
            // The key can be present with a null value; that case is rejected separately from a
            // missing key.
            val details = bundle.get("details") as TransactionHistory?
                ?: throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")
            return TransactionInfoFragmentArgs(details)
        }
    }
}
