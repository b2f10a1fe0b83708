/*
 * Carries one transaction id between screens: toBundle writes it under "transactionId" and
 * fromBundle reads it back from the same key.
 */
package transactiondetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the ACH transaction details screen (ach_transfers_nav aCHTransactionDetailsFragment). */
data class TransactionDetailsArgs(val transactionId: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("transactionId", transactionId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionDetailsArgs {
            bundle.classLoader = TransactionDetailsArgs::class.java.classLoader
            // If the key is missing or holds null, this throws IllegalArgumentException, so no
            // args object is ever built without an id.
            val transactionId = bundle.getString("transactionId")
                ?: throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            return TransactionDetailsArgs(transactionId)
        }
    }
}
