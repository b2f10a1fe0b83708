/*
 * Navigation request to the opted-plan details screen. Each read of arguments writes two id
 * strings and an optional HistoryBenefitDetails into a new Bundle. The "benefitId" and
 * "optedPlanId" keys match the required keys that OptedBenefitDetailsFragmentArgs.fromBundle
 * reads, and that method throws if either value is null.
 */
package app.banking.benefits

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.HistoryBenefitDetails
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionToOptedPlanDetailsFragment(
    val benefitId: String? = "null",
    val optedPlanId: String? = "null",
    val historyBenefitDetails: HistoryBenefitDetails? = null
) : NavDirections {

    override val actionId: Int = R.id.actionToOptedPlanDetailsFragment


    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("benefitId", this.benefitId)
        result.putString("optedPlanId", this.optedPlanId)

        // If HistoryBenefitDetails is neither Parcelable nor Serializable, its key is left out of
        // the bundle.
        if (Parcelable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java)) {
            result.putParcelable("historyBenefitDetails", this.historyBenefitDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HistoryBenefitDetails::class.java)) {
            result.putSerializable("historyBenefitDetails", this.historyBenefitDetails as Serializable?)
        }

        return result
    }

    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToOptedPlanDetailsFragment) return false

        if (benefitId != other.benefitId) return false
        if (optedPlanId != other.optedPlanId) return false
        if (historyBenefitDetails != other.historyBenefitDetails) return false

        return true
    }

    override
    fun hashCode(): Int {
        // Calling hashCode on a nullable String gives 0 for null, which is consistent with the ?:
        // 0 on the other fields.
        var result = benefitId.hashCode()
        result = 31 * result + (optedPlanId?.hashCode() ?: 0)
        result = 31 * result + (historyBenefitDetails?.hashCode() ?: 0)
        return result
    }

    override
    fun toString(): String {
        return "ActionToOptedPlanDetailsFragment(benefitId=$benefitId, optedPlanId=$optedPlanId, historyBenefitDetails=$historyBenefitDetails)"
    }
}
