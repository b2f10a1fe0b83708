/*
 * Holds the review sheet's payment arguments and converts them to and from a Bundle under fixed
 * string keys. fromBundle requires every key and rejects a null for any non-null field. toBundle
 * writes all five keys, so a bundle it produces passes those checks.
 */
package norvilix

import android.os.Bundle
import android.os.Parcelable
import com.pelnora.melvovan.data.model.Recipient
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReviewPaymentBottomSheetFragmentArgs(
  val amount: String,
  val sameDay: Boolean,
  val description: String,
  val personalMessage: String?,
  val recipient: Recipient
) : NavArgs {
  /** The bundle fromBundle reads back, under the same keys. */
  fun toBundle(): Bundle = Bundle().apply {
    putString("amount", amount)
    putBoolean("sameDay", sameDay)
    putString("description", description)
    // A null message is still written, so the key exists and fromBundle accepts it.
    putString("personalMessage", personalMessage)
    // A Recipient that is neither Parcelable nor Serializable fails here with a
    // ClassCastException, not the UnsupportedOperationException that fromBundle throws.
    if (Parcelable::class.java.isAssignableFrom(Recipient::class.java)) putParcelable("recipient", recipient as Parcelable)
    else putSerializable("recipient", recipient as Serializable)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewPaymentBottomSheetFragmentArgs {
      // Set before any value is read, so the parcelled Recipient can be rebuilt using this app's
      // classes.
      bundle.setClassLoader(ReviewPaymentBottomSheetFragmentArgs::class.java.classLoader)
      val __amount : String?
      if (bundle.containsKey("amount")) {
        __amount = bundle.getString("amount")
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __sameDay : Boolean
      if (bundle.containsKey("sameDay")) {
        // The containsKey check is needed because getBoolean returns false for a missing key,
        // which would hide an absent argument.
        __sameDay = bundle.getBoolean("sameDay")
      } else {
        throw IllegalArgumentException("Required argument \"sameDay\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      // Unlike the other strings, a stored null is accepted here, but the key itself is still
      // required.
      val __personalMessage : String?
      if (bundle.containsKey("personalMessage")) {
        __personalMessage = bundle.getString("personalMessage")
      } else {
        throw IllegalArgumentException("Required argument \"personalMessage\" is missing and does not have an android:defaultValue")
      }
      val __recipient : Recipient?
      if (bundle.containsKey("recipient")) {
        if (Parcelable::class.java.isAssignableFrom(Recipient::class.java) ||
            Serializable::class.java.isAssignableFrom(Recipient::class.java)) {
          // The stored value is fetched untyped and then cast, so a value of another type fails
          // with ClassCastException.
          __recipient = bundle.get("recipient") as Recipient?
        } else {
          throw UnsupportedOperationException(Recipient::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__recipient == null) {
          throw IllegalArgumentException("Argument \"recipient\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipient\" is missing and does not have an android:defaultValue")
      }
      return ReviewPaymentBottomSheetFragmentArgs(__amount, __sameDay, __description,
          __personalMessage, __recipient)
    }
  }
}
