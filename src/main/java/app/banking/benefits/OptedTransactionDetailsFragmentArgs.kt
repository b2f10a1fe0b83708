/*
 * Reads the transaction-details screen's two optional model arguments back from a Bundle, using
 * the same key names that ActionToDependentAddedFragment writes. Each key is handled on its own:
 * an absent key gives null, and a present key gives the stored object cast to its model type.
 * Unlike ChangeEnrollmentOptionFragmentArgs, a stored null is accepted and not rejected.
 */
package app.banking.benefits

import android.os.Bundle
import android.os.Parcelable
import com.pelnora.melvovan.data.model.HistoryBenefitDetails
import com.pelnora.melvovan.data.model.OptedBenefitDetails
import androidx.navigation.NavArgs
import java.io.Serializable

class OptedTransactionDetailsFragmentArgs(
    val benefitDetails: OptedBenefitDetails? = null,
    val historyBenefitDetails: HistoryBenefitDetails? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptedTransactionDetailsFragmentArgs {
            // The class loader is set so that Parcelable or Serializable model classes can be
            // rebuilt from the bundle.
            bundle.classLoader = OptedTransactionDetailsFragmentArgs::class.java.classLoader

            // An absent key and a key holding null both produce null, so the caller cannot tell
            // the two apart.
            val benefitDetails: OptedBenefitDetails? = if (bundle.containsKey("benefitDetails")) {
                // The type check runs only when the key exists. With an unsupported model type, a
                // bundle without the key still succeeds, while one that carries the key throws.
                if (Parcelable::class.java.isAssignableFrom(OptedBenefitDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(OptedBenefitDetails::class.java)) {
                    bundle.get("benefitDetails") as OptedBenefitDetails?
                } else {
                    throw UnsupportedOperationException("${OptedBenefitDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else null

            // The history payload follows the same rule. For example, a bundle with only
            // "historyBenefitDetails" yields benefitDetails = null together with the stored
            // history object.
            val historyBenefitDetails: HistoryBenefitDetails? = if (bundle.containsKey("historyBenefitDetails")) {
                if (Parcelable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java)) {
                    bundle.get("historyBenefitDetails") as HistoryBenefitDetails?
                } else {
                    throw UnsupportedOperationException("${HistoryBenefitDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else null

            return OptedTransactionDetailsFragmentArgs(benefitDetails, historyBenefitDetails)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptedTransactionDetailsFragmentArgs) return false

        if (benefitDetails != other.benefitDetails) return false
        if (historyBenefitDetails != other.historyBenefitDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = benefitDetails?.hashCode() ?: 0
        result = 31 * result + (historyBenefitDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OptedTransactionDetailsFragmentArgs(benefitDetails=$benefitDetails, historyBenefitDetails=$historyBenefitDetails)"
    }
}
