/*
 * Rebuilds the payment details screen's navigation arguments from a Bundle. fromBundle reads the
 * required "paymentId" string and throws IllegalArgumentException when the key is absent or holds
 * null, so every instance it returns carries a non-null id.
 */
package app.paymentdetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentDetailsArgs(
    val paymentId: String
) : NavArgs {

    override fun toString(): String = "PaymentDetailsFragmentArgs(paymentId=$paymentId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentDetailsArgs {
            // The class loader is set before reading so the bundle can unpack its values with this
            // app's classes.
            bundle.classLoader = PaymentDetailsArgs::class.java.classLoader
            val __paymentId : String?
            if (bundle.containsKey("paymentId")) {
                __paymentId = bundle.getString("paymentId")
                if (__paymentId == null) {
                    throw IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue")
            }
            return PaymentDetailsArgs(__paymentId)
        }
    }
}
