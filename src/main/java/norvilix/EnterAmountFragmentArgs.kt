/*
 * Packs the enter-amount sheet's three navigation arguments into a Bundle and reads them back:
 * toBundle writes them under fixed keys and fromBundle checks and reads them.
 */
package norvilix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.Recipient
import java.io.Serializable

/** Arguments of the enter-amount sheet, under the keys EnterAmountAction writes. */
data class EnterAmountFragmentArgs(
    val recipient: Recipient,
    val isCancelAble: Boolean,
    val isContinueToMakePayment: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterAmountFragmentArgs {
            // The class loader is set before reading, so that a parcelled Recipient can be
            // rebuilt.
            bundle.classLoader = EnterAmountFragmentArgs::class.java.classLoader
            // A missing or null recipient throws IllegalArgumentException, while either missing
            // flag reads as false.
            require(bundle.containsKey("recipient")) { "Required argument \"recipient\" is missing and does not have an android:defaultValue" }
            val recipient = (bundle.get("recipient") as? Recipient)
                ?: throw IllegalArgumentException("Argument \"recipient\" is marked as non-null but was passed a null value.")
            return EnterAmountFragmentArgs(
                recipient,
                bundle.getBoolean("isCancelAble", false),
                bundle.getBoolean("isContinueToMakePayment", false)
            )
        }
    }

    fun toBundle(): Bundle = Bundle().apply {
        // The recipient is stored as Parcelable if its class implements that, and otherwise as
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(Recipient::class.java)) putParcelable("recipient", recipient as Parcelable)
        else putSerializable("recipient", recipient as Serializable)
        putBoolean("isCancelAble", isCancelAble)
        putBoolean("isContinueToMakePayment", isContinueToMakePayment)
    }
}
