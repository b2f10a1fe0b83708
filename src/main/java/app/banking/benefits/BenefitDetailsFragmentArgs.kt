/*
 * Holds the two optional benefit records passed to a navigation destination and rebuilds them from
 * a Bundle. fromBundle reads each key on its own, so either field, both or neither may be null. A
 * present key gives the stored value cast to its model type, and an absent key gives null. Before
 * reading a key, it checks that the model class implements Parcelable or Serializable, and throws
 * UnsupportedOperationException if it implements neither.
 */
package app.banking.benefits

import android.os.Bundle
import android.os.Parcelable
import app.dependents2.NavArgsUtils
import com.pelnora.melvovan.data.model.HistoryBenefitDetails
import com.pelnora.melvovan.data.model.OptedBenefitDetails
import java.io.Serializable

data class BenefitDetailsFragmentArgs(
    val benefitDetails: OptedBenefitDetails? = null,
    val historyBenefitDetails: HistoryBenefitDetails? = null,
) : androidx.navigation.NavArgs {

    override fun toString(): String =
        "DependentAddedFragmentArgs(benefitDetails=" + benefitDetails +
                ", historyBenefitDetails=" + historyBenefitDetails + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BenefitDetailsFragmentArgs {
            // Presence of benefitDetails is decided by NavArgsUtils.hasArgument, while
            // historyBenefitDetails below is checked with bundle.containsKey directly.
            val benefitDetails = if (NavArgsUtils.hasArgument(bundle,
                    "bundle",
                    BenefitDetailsFragmentArgs::class.java,
                    "benefitDetails")
            ) {
                if (Parcelable::class.java.isAssignableFrom(OptedBenefitDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(OptedBenefitDetails::class.java)
                ) {
                    // A key stored with a null value yields null, but a value of another type
                    // makes this cast throw ClassCastException.
                    bundle.get("benefitDetails") as OptedBenefitDetails?
                } else {
                    throw UnsupportedOperationException(OptedBenefitDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }

            val historyBenefitDetails: HistoryBenefitDetails?
            historyBenefitDetails = if (bundle.containsKey("historyBenefitDetails")) {
                if (Parcelable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java)
                ) {
                    // As above, a value that is not a HistoryBenefitDetails makes the cast throw
                    // rather than fall back to null.
                    bundle.get("historyBenefitDetails") as HistoryBenefitDetails?
                } else {
                    throw UnsupportedOperationException(HistoryBenefitDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }

            return BenefitDetailsFragmentArgs(benefitDetails, historyBenefitDetails)
        }
    }
}
