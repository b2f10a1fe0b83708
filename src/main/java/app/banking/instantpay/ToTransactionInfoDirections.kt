/*
 * Navigation directions to the transaction info screen that carry one transaction under the key
 * "details", the same key TransactionInfoFragmentArgs reads back.
 */
package app.banking.instantpay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.TransactionHistory
import java.io.Serializable

data class ToTransactionInfoDirections(
    val details: TransactionHistory
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionToTransactionInfoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // A new Bundle is built each time arguments is read.
            val result = Bundle()
            // The type is checked on the class at runtime, and Parcelable is tried first when both
            // apply; if neither applies, building the arguments throws instead of navigating.
            if (Parcelable::class.java.isAssignableFrom(TransactionHistory::class.java)) {
                result.putParcelable("details", this.details as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TransactionHistory::class.java)) {
                result.putSerializable("details", this.details as Serializable)
            } else {
                throw UnsupportedOperationException(
                    TransactionHistory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String = "ActionToTransactionInfoFragment(details=$details)"
}
