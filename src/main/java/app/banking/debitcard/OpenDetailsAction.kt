/*
 * Navigation directions for the open_details action that hand one DebitCard to the destination
 * under the key debitCardDetails.
 */
package app.banking.debitcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DebitCard
import java.io.Serializable

data class OpenDetails(val debitCardDetails: DebitCard) :
    NavDirections {

    override val actionId = R.id.open_details

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The choice depends on the DebitCard class, not the instance. Parcelable is
            // preferred, Serializable is the fallback, and if the class is neither, every read of
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(DebitCard::class.java)) {
                result.putParcelable("debitCardDetails", this.debitCardDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DebitCard::class.java)) {
                result.putSerializable("debitCardDetails", this.debitCardDetails as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DebitCard::class.java.name
                        .toString() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
