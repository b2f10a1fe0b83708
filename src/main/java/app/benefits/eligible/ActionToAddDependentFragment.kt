/*
 * Packs the arguments for navigating to the add-dependent destination into a Bundle under fixed
 * string keys, and actionId names that destination. The arguments Bundle is built afresh on each
 * read of the property.
 */
package app.benefits.eligible

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.EnrolmentOption
import java.io.Serializable

data class ActionToAddDependentFragment(
    val planName: String,
    val optionName: String,
    val enrolmentDetails: EnrolmentOption?,
    val optedPlanId: String,
    val benefitId: String?,
) : NavDirections {
    override val actionId: Int = R.id.actionToAddDependentFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("planName", this.planName)
            result.putString("optionName", this.optionName)
            // The type check decides how enrolmentDetails is stored. A null enrolmentDetails is
            // still written under its key. If EnrolmentOption is neither Parcelable nor
            // Serializable, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(EnrolmentOption::class.java)) {
                result.putParcelable("enrolmentDetails", this.enrolmentDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EnrolmentOption::class.java)) {
                result.putSerializable("enrolmentDetails", this.enrolmentDetails as Serializable?)
            } else {
                throw UnsupportedOperationException("${EnrolmentOption::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("optedPlanId", this.optedPlanId)
            result.putString("benefitId", this.benefitId)
            return result
        }
}
