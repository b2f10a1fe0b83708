/*
 * Wraps the debit card passed as a navigation argument and rebuilds it from a Bundle. fromBundle
 * checks that the "debitCardDetails" key exists, that DebitCard is Parcelable or Serializable, and
 * that the stored value is non-null, throwing otherwise. Equality, hash code and string form all
 * depend on that one card alone.
 */
package app.banking.debitcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelnora.melvovan.data.model.DebitCard
import java.io.Serializable

data class DebitCardDetailsArgs(
    val debitCardDetails: DebitCard
) : NavArgs {
    /**
     * Two instances are equal exactly when their cards are equal, so each copy of the args
     * compares by the card it carries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebitCardDetailsArgs) return false

        if (debitCardDetails != other.debitCardDetails) return false

        return true
    }

    override fun hashCode(): Int {
        return debitCardDetails.hashCode()
    }

    override fun toString(): String {
        return "DebitCardDetailsDialogFragmentArgs(debitCardDetails=$debitCardDetails)"
    }

    /** The card, under the names the copy listeners read. */
    val data: DebitCard get() = debitCardDetails
    val card: DebitCard get() = debitCardDetails

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DebitCardDetailsArgs {
            // The bundle is given this class's loader before reading so that it can unmarshal the
            // DebitCard type.
            bundle.classLoader = DebitCardDetailsArgs::class.java.classLoader
            if (!bundle.containsKey("debitCardDetails")) {
                throw IllegalArgumentException("Required argument \"debitCardDetails\" is missing and does not have an android:defaultValue")
            } else {
                // This is checked on the class at runtime, and it fails with
                // UnsupportedOperationException before any value is read.
                if (!Parcelable::class.java.isAssignableFrom(DebitCard::class.java) && !Serializable::class.java.isAssignableFrom(
                        DebitCard::class.java
                    )
                ) {
                    throw UnsupportedOperationException(DebitCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null is rejected here, apart from the
                // missing-key case above; a value of another type fails the cast instead.
                val debitCardDetails = bundle["debitCardDetails"] as DebitCard?
                    ?: throw IllegalArgumentException("Argument \"debitCardDetails\" is marked as non-null but was passed a null value.")
                return DebitCardDetailsArgs(debitCardDetails)
            }
        }
    }
}
