/*
 * Holds BankTransactionDetailsFragment's one required argument, the transaction id; fromBundle
 * reads it from the navigation bundle and throws IllegalArgumentException if the key is absent or
 * its value is null.
 */
package app.bankdetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** BankTransactionDetailsFragment's navigation arguments (transactions_nav). */
data class TransactionDetailsArgs(
    val transactionId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionDetailsArgs {
            bundle.classLoader = TransactionDetailsArgs::class.java.classLoader
            if (!bundle.containsKey("transactionId")) {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
            // A key that was put with a null value passes the check above but fails here.
            val transactionId = bundle.getString("transactionId")
                ?: throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
            return TransactionDetailsArgs(transactionId)
        }
    }
}
