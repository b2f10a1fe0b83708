/*
 * Describes one navigation action to the enrolment congratulation screen, implemented as
 * NavDirections. The constructor fixes the values, `actionId` names the destination action, and
 * `arguments` builds a new Bundle from those values on every read. `equals` and `hashCode` compare
 * the same seven values, including the constant `moduleType`, so two instances built from equal
 * inputs count as the same directions.
 */
package app.banking.benefits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.EnrolmentOption
import java.io.Serializable

class EnrollmentCongratulationDirections(
    val price: String,
    val optionName: String,
    val planName: String?,
    val enrolmentOption: EnrolmentOption?,
    val planId: String?,
    val benefitId: String?
) : NavDirections {
    /**
     * Not a constructor parameter, so every instance sends this same value under "moduleType", and
     * it adds the same amount to every hash.
     */
    val moduleType: String = "opted_module"

    override val actionId: Int get() = R.id.actionToEnrollmentOptionCongratulationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("planName", this.planName)
        result.putString("price", this.price)
        result.putString("optionName", this.optionName)
        result.putString("moduleType", this.moduleType)
        // The check is made on the class, not the value. If EnrolmentOption is Parcelable, a null
        // option is still stored as a null Parcelable. If it is neither Parcelable nor
        // Serializable, the "enrolmentdetails" key is left out of the Bundle entirely.
        if (Parcelable::class.java.isAssignableFrom(EnrolmentOption::class.java)) {
            result.putParcelable("enrolmentdetails", this.enrolmentOption as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EnrolmentOption::class.java)) {
            result.putSerializable("enrolmentdetails", this.enrolmentOption as Serializable?)
        }

        result.putString("planId", this.planId)
        result.putString("benefitId", this.benefitId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnrollmentCongratulationDirections) return false
        if (this.price != other.price) return false
        if (this.optionName != other.optionName) return false
        if (this.moduleType != other.moduleType) return false
        if (this.planName != other.planName) return false
        if (this.enrolmentOption != other.enrolmentOption) return false
        if (this.planId != other.planId) return false
        if (this.benefitId != other.benefitId) return false
        return true
    }

    /**
     * Each field is folded in with the usual 31 multiplier, and null fields add 0. For example,
     * with every nullable field null, the result is ((price·31 + optionName)·31 + moduleType)
     * multiplied by 31 four more times.
     */
    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + optionName.hashCode()
        result = 31 * result + moduleType.hashCode()
        result = 31 * result + (planName?.hashCode() ?: 0)
        result = 31 * result + (enrolmentOption?.hashCode() ?: 0)
        result = 31 * result + (planId?.hashCode() ?: 0)
        result = 31 * result + (benefitId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionToEnrollmentOptionCongratulationFragment(price=$price, optionName=$optionName, moduleType=$moduleType, planName=$planName, enrolmentdetails=$enrolmentOption, planId=$planId, benefitId=$benefitId)"
    }
}
