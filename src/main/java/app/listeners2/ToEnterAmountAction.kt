/*
 * Navigation action to the enter-amount screen that carries a recipient and two flags in a Bundle.
 * Equality and hashing cover all three values, and the companion factory derives the flags from
 * subscription and edit state.
 */
package app.listeners2

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Recipient
import java.io.Serializable
import androidx.navigation.NavDirections

class ToEnterAmountAction(
    val recipient: Recipient,
    val isCancelAble :Boolean,
    val isContinueToMakePayment : Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.enterAmount

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the Recipient class, not the instance, so every call takes the
            // same branch. Parcelable wins when both interfaces are implemented, and a class with
            // neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Recipient::class.java)) {
                result.putParcelable("recipient", this.recipient as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Recipient::class.java)) {
                result.putSerializable("recipient", this.recipient as Serializable)
            } else {
                throw UnsupportedOperationException("${Recipient::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isCancelAble", this.isCancelAble)
            result.putBoolean("isContinueToMakePayment", this.isContinueToMakePayment)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToEnterAmountAction) {
            return false
        }
        if (recipient != other.recipient) {
            return false
        }
        if (isCancelAble != other.isCancelAble) {
            return false
        }
        return isContinueToMakePayment == other.isContinueToMakePayment
    }

    override fun hashCode(): Int {
        // Folds the three fields with multiplier 31. For example, a recipient hash of 2 with
        // isCancelAble true and isContinueToMakePayment false gives (2*31 + 1)*31 + 0 = 1953.
        var result = recipient.hashCode() * 31
        result = (result + (if (isCancelAble) 1 else 0)) * 31
        return result + (if (isContinueToMakePayment) 1 else 0)
    }

    override fun toString(): String =
        "EnterAmount(recipient=$recipient, isCancelAble=$isCancelAble, isContinueToMakePayment=$isContinueToMakePayment)"

    /**
     * Named calls using isSubscription and isEdit select this factory rather than the constructor,
     * which takes the same types. For example, isSubscription = true and isEdit = false give
     * isCancelAble false and isContinueToMakePayment true.
     */
    companion object {
        /**
         * The enter-amount step for a payment started outside the make-payment sheet: a new payment
         * (not a subscription, not an edit) may be dismissed, and continues straight to the payment.
         */
        operator fun invoke(recipient: Recipient, isSubscription: Boolean, isEdit: Boolean) =
            ToEnterAmountAction(recipient, isCancelAble = !isSubscription, isContinueToMakePayment = !isEdit)
    }
}
