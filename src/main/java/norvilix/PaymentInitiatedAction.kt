/*
 * Describes the navigation to the payment-initiated destination, packing the NorviLix payment into
 * a fresh Bundle each time arguments is read.
 */
package norvilix

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.NorviLix
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Carries the ACH payment to the paymentInitiated destination; b() packs it under the "norviLix"
 * key.
 */
data class PaymentInitiatedAction(
  val norviLix: NorviLix
) : NavDirections {
  override val actionId: Int get() = R.id.paymentInitiated

  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tried first, so a type that implements both is parcelled; a type that
    // implements neither makes every read of arguments throw.
    if (Parcelable::class.java.isAssignableFrom(NorviLix::class.java)) {
      result.putParcelable("norviLix", this.norviLix as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NorviLix::class.java)) {
      result.putSerializable("norviLix", this.norviLix as Serializable)
    } else {
      throw UnsupportedOperationException(NorviLix::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * The text reads PaymentInitiated, not the class name.
   */
  override fun toString(): String = "PaymentInitiated(norviLix=$norviLix)"
}
