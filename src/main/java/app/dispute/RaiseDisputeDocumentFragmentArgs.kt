/*
 * Rebuilds the navigation arguments of the dispute document screen from a Bundle, which must carry
 * one non-null DisputeReason under the key disputeReason. fromBundle throws on a missing key, on a
 * reason class that cannot be stored in a Bundle, and on a null value, so every instance it
 * returns holds a reason.
 */
package app.dispute

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.DisputeReason
import java.io.Serializable

data class RaiseDisputeDocumentFragmentArgs(
    val disputeReason: DisputeReason
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaiseDisputeDocumentFragmentArgs {
            // The class loader is set before reading so that a Parcelable value of an app class
            // can be unmarshalled.
            bundle.classLoader = RaiseDisputeDocumentFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("disputeReason")) {
                throw IllegalArgumentException("Required argument \"disputeReason\" is missing and does not have an android:defaultValue")
            }
            val disputeReason: DisputeReason?
            if (Parcelable::class.java.isAssignableFrom(DisputeReason::class.java) || Serializable::class.java.isAssignableFrom(
                    DisputeReason::class.java
                )
            ) {
                // The nullable cast lets a stored null through to the check below.
                disputeReason = bundle.get("disputeReason") as DisputeReason?
                if (disputeReason == null) {
                    throw IllegalArgumentException("Argument \"disputeReason\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(DisputeReason::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return RaiseDisputeDocumentFragmentArgs(disputeReason)
        }
    }
}
