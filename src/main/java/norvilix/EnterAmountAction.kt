/*
 * Navigation directions to R.id.enterAmount that put recipient, isCancelAble and
 * isContinueToMakePayment into the argument bundle under their property names. The recipient is
 * stored as Parcelable if Recipient implements it, otherwise as Serializable. Reading arguments
 * throws UnsupportedOperationException if Recipient is neither.
 */
package norvilix

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Recipient
import java.io.Serializable
import androidx.navigation.NavDirections

data class EnterAmountAction(
        val recipient: Recipient,
        val isCancelAble: Boolean,
        val isContinueToMakePayment: Boolean
    ) : NavDirections {
        /**
         * The bundle is rebuilt on each read, so a type error surfaces when arguments is read, not
         * when the object is constructed.
         */
        override val arguments get() = Bundle().apply {
            // Parcelable is checked first, so a Recipient implementing both is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Recipient::class.java)) {
                putParcelable("recipient", this@EnterAmountAction.recipient as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Recipient::class.java)) {
                putSerializable("recipient", this@EnterAmountAction.recipient as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${Recipient::class.java.name} must implement Parcelable or Serializable or " +
                            "must be an Enum."
                )
            }
            putBoolean("isCancelAble", this@EnterAmountAction.isCancelAble)
            putBoolean("isContinueToMakePayment", this@EnterAmountAction.isContinueToMakePayment)
        }

        override val actionId get() = R.id.enterAmount

        override fun toString(): String {
            return "EnterAmount(recipient=" +
                    "$recipient, isCancelAble=$isCancelAble, isContinueToMakePayment=" +
                    "$isContinueToMakePayment)"
        }
    }
