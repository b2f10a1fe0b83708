/*
 * Describes one navigation action to the enrolment-option congratulation screen. actionId names
 * the destination, and arguments packs every field into a Bundle, each under its own field name.
 * Callers either pass every field to the primary constructor or use the secondary one, which
 * ignores its moduleType argument and passes null for benefitId. equals and hashCode make two
 * actions whose compared fields match count as equal. toString prints the same fields in the same
 * order as equals.
 */
package app.benefits.eligible

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.EnrolmentOption
import java.io.Serializable

public class ActionToEnrollmentOptionCongratulationFragment(
    public val price: String,
    public val optionName: String,
    public val planName: String?,
    public val enrolmentdetails: EnrolmentOption?,
    public val planId: String?,
    public val benefitId: String?,
    /** The new enrolment's plan-opted id, for adding dependents to it. */
    public val optedPlanId: String? = null
) : NavDirections {
    /**
     * This is fixed for every instance and is not a constructor parameter. It therefore never
     * makes two instances differ, and the Bundle always carries this one value under "moduleType".
     */
    public val moduleType: String = "eligible_module"

    /**
     * The form the enrolment-option screen builds it in; that screen always belongs to the eligible module.
     * moduleType is a CharSequence so this constructor's JVM signature differs from the primary one.
     */
    public constructor(
        @Suppress("UNUSED_PARAMETER") moduleType: CharSequence,
        price: String,
        optionName: String,
        enrolmentOption: EnrolmentOption?,
        planId: String?,
        planName: String?,
        optedPlanId: String?
    ) : this(price, optionName, planName, enrolmentOption, planId, null, optedPlanId)

    public override val actionId: Int get() = R.id.actionToEnrollmentOptionCongratulationFragment

    public override val arguments: Bundle get() {
        // A new Bundle is built on every read of arguments, so changing a Bundle returned earlier
        // does not affect later reads.
        val result = Bundle()
        result.putString("price", this.price)
        result.putString("optionName", this.optionName)
        result.putString("moduleType", this.moduleType)
        // putString stores a null planName, planId, benefitId or optedPlanId as a key with a null
        // value, so these keys are always present.
        result.putString("planName", this.planName)
        // The storage form is chosen at run time from EnrolmentOption's class, and Parcelable is
        // tried before Serializable. If the class is neither, no "enrolmentdetails" key is written
        // at all. A null enrolmentdetails is stored as a null value in both cases.
        if (Parcelable::class.java.isAssignableFrom(EnrolmentOption::class.java)) {
            result.putParcelable("enrolmentdetails", this.enrolmentdetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EnrolmentOption::class.java)) {
            result.putSerializable("enrolmentdetails", this.enrolmentdetails as Serializable?)
        }
        result.putString("planId", this.planId)
        result.putString("benefitId", this.benefitId)
        result.putString("optedPlanId", this.optedPlanId)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality requires the exact same runtime class, so an object of any other class is never
        // equal to this one.
        if (other == null || this::class != other::class) {
            return false
        }
        val
                other_: app.benefits.eligible.ActionToEnrollmentOptionCongratulationFragment =
                other as app.benefits.eligible.ActionToEnrollmentOptionCongratulationFragment
        // Fields are compared in the order price, optionName, moduleType, planName,
        // enrolmentdetails, planId, benefitId. The check stops at the first difference, and
        // enrolmentdetails is compared with EnrolmentOption's own equals.
        if (this.price != other_.price) {
            return false
        } else if (this.optionName != other_.optionName) {
            return false
        } else if (this.moduleType != other_.moduleType) {
            return false
        } else if (this.planName != other_.planName) {
            return false
        } else if (this.enrolmentdetails != other_.enrolmentdetails) {
            return false
        } else if (this.planId != other_.planId) {
            return false
        } else if (this.benefitId != other_.benefitId) {
            return false
        } else
            return true
    }

    public override fun hashCode(): Int {
        var result = this.price.hashCode()
        result = 31 * result + this.optionName.hashCode()
        result = 31 * result + this.moduleType.hashCode()
        result = 31 * result + this.planName.hashCode()
        result = 31 * result + this.enrolmentdetails.hashCode()
        result = 31 * result + this.planId.hashCode()
        result = 31 * result + this.benefitId.hashCode()
        return result
    }

    public override fun toString(): String {
        // Null fields are appended as the text "null", so the output always lists every field that
        // appears here.
        val sb = StringBuilder("ActionToEnrollmentOptionCongratulationFragment(")
        sb.append("price=")
        sb.append(price)
        sb.append(", ")
        sb.append("optionName=")
        sb.append(optionName)
        sb.append(", ")
        sb.append("moduleType=")
        sb.append(moduleType)
        sb.append(", ")
        sb.append("planName=")
        sb.append(planName)
        sb.append(", ")
        sb.append("enrolmentdetails=")
        sb.append(enrolmentdetails)
        sb.append(", ")
        sb.append("planId=")
        sb.append(planId)
        sb.append(", ")
        sb.append("benefitId=")
        sb.append(benefitId)
        sb.append(")")
        return sb.toString()
    }
}
