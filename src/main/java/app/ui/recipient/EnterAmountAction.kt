/*
 * Describes a navigation to the enterAmount destination. It packs the chosen recipient and two
 * flags into the Bundle that destination receives. A new Bundle is built each time arguments is
 * read.
 */
package app.ui.recipient

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Recipient
import java.io.Serializable
import androidx.navigation.NavDirections

data class EnterAmountAction(
    val recipient: Recipient,
    val cancelable: Boolean,
    val continueToPayment: Boolean
) : NavDirections {
    override val actionId: Int get() {
        return R.id.enterAmount
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            // The check looks at the Recipient class, not the instance. Parcelable is tried first,
            // so a class that implements both interfaces is stored as Parcelable. A class that
            // implements neither makes every read of arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Recipient::class.java)) {
                putParcelable("recipient", recipient as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Recipient::class.java)) {
                putSerializable("recipient", recipient as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Recipient::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The destination must read these exact key spellings, including the capital A in
            // "isCancelAble".
            putBoolean("isCancelAble", cancelable)
            putBoolean("isContinueToMakePayment", continueToPayment)
        }
    }

    override fun toString(): String {
        return "EnterAmount(recipient=$recipient, isCancelAble=$cancelable, isContinueToMakePayment=$continueToPayment)"
    }
}
