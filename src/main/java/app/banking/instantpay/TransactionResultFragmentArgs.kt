/*
 * Rebuilds the transaction result screen's arguments from a Bundle. Both "result" and "message"
 * are required. A missing key, or a message stored as null, throws IllegalArgumentException
 * instead of using a default.
 */
package app.banking.instantpay

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransactionResultFragmentArgs(
    val result: Boolean,
    val message: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionResultFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(TransactionResultFragmentArgs::class.java.classLoader)
            val result: Boolean
            if (bundle.containsKey("result")) {
                result = bundle.getBoolean("result")
            } else {
                throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }
            val message: String
            if (bundle.containsKey("message")) {
                // A present key still fails when its string is null, because message is
                // non-nullable.
                message = bundle.getString("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            return TransactionResultFragmentArgs(result, message)
        }
    }
}
