/*
 * Navigation request to the dependent-added screen with two optional payloads, an
 * OptedBenefitDetails and a HistoryBenefitDetails; either or both may be null. Each read of
 * arguments builds a new Bundle with whichever keys the model types support. These are the same
 * two key names that OptedTransactionDetailsFragmentArgs.fromBundle reads.
 */
package app.banking.benefits

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.HistoryBenefitDetails
import com.pelnora.melvovan.data.model.OptedBenefitDetails
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionToDependentAddedFragment(
    val benefitDetails: OptedBenefitDetails? = null,
    val historyBenefitDetails: HistoryBenefitDetails? = null
) : NavDirections {

    override val actionId: Int = R.id.actionToDependentAddedFragment


    override val arguments: Bundle get() {
        val result = Bundle()
        // Both keys are written even when their value is null, so a receiver's containsKey check
        // finds them and gets null back.
        if (Parcelable::class.java.isAssignableFrom(OptedBenefitDetails::class.java)) {
            result.putParcelable("benefitDetails", benefitDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OptedBenefitDetails::class.java)) {
            result.putSerializable("benefitDetails", benefitDetails as Serializable?)
        }

        // This check is independent of the first payload. A history type that is neither
        // Parcelable nor Serializable is left out without throwing.
        if (Parcelable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java)) {
            result.putParcelable("historyBenefitDetails", historyBenefitDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java)) {
            result.putSerializable("historyBenefitDetails", historyBenefitDetails as Serializable?)
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToDependentAddedFragment) return false

        if (benefitDetails != other.benefitDetails) return false
        if (historyBenefitDetails != other.historyBenefitDetails) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0. For example, with both fields null the result is 31*0+0 = 0.
        var result = benefitDetails?.hashCode() ?: 0
        result = 31 * result + (historyBenefitDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionToDependentAddedFragment(benefitDetails=$benefitDetails, historyBenefitDetails=$historyBenefitDetails)"
    }
}
