/*
 * Navigation directions to the second dispute step, carrying the chosen DisputeReason under the
 * key "disputeReason". Each read of arguments builds a fresh Bundle. The reason is stored as
 * Parcelable if its class implements that, otherwise as Serializable, and
 * UnsupportedOperationException is thrown if it implements neither.
 */
package app.dispute

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.DisputeReason
import java.io.Serializable

data class NavigateToStep2Action(
    val disputeReason: DisputeReason
) : NavDirections {

    override val actionId: Int get() {
        return R.id.navigateToStep2
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DisputeReason::class.java)) {
            @Suppress("CAST_NEVER_SUCCEEDS")
            result.putParcelable("disputeReason", this.disputeReason as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisputeReason::class.java)) {
            result.putSerializable("disputeReason", this.disputeReason as Serializable)
        } else {
            throw UnsupportedOperationException(DisputeReason::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "NavigateToStep2(disputeReason=$disputeReason)"
    }
}
