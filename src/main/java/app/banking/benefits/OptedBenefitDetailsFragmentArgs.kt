/*
 * Rebuilds the opted-benefit details screen's arguments from a Bundle: two required ids and two
 * optional strings. fromBundle checks the keys in order and throws on the first required one that
 * is absent or null, so a benefitId problem is reported before an optedPlanId one. The result is a
 * value holder whose equals and hashCode cover all four fields.
 */
package app.banking.benefits

import android.os.Bundle
import androidx.navigation.NavArgs

class OptedBenefitDetailsFragmentArgs(
    val benefitId: String,
    val optedPlanId: String,
    val moduleType: String?,
    val planId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptedBenefitDetailsFragmentArgs {
            bundle.classLoader = OptedBenefitDetailsFragmentArgs::class.java.classLoader

            val benefitId: String
            if (bundle.containsKey("benefitId")) {
                benefitId = bundle.getString("benefitId") ?: throw IllegalArgumentException("Argument \"benefitId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"benefitId\" is missing and does not have an android:defaultValue")
            }

            val optedPlanId: String
            if (bundle.containsKey("optedPlanId")) {
                optedPlanId = bundle.getString("optedPlanId") ?: throw IllegalArgumentException("Argument \"optedPlanId\" is marked as non-null but was passed a null value.")
            }else {
                throw IllegalArgumentException("Required argument \"optedPlanId\" is missing and does not have an android:defaultValue")
            }

            // There are three outcomes. A present key with text gives that text, a present key
            // holding null gives null, and an absent key gives the four-letter string "null". Only
            // the second case is an actual Kotlin null.
            val moduleType : String? = if (bundle.containsKey("moduleType")) {
                bundle.getString("moduleType")
            } else{
                "null"
            }

            // planId follows the same three-way rule as moduleType.
            val planId : String? = if (bundle.containsKey("planId")) {
                bundle.getString("planId")
            } else{
                "null"
            }

            return OptedBenefitDetailsFragmentArgs(benefitId,optedPlanId,moduleType, planId)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptedBenefitDetailsFragmentArgs) return false
        if (benefitId != other.benefitId) return false
        if (optedPlanId != other.optedPlanId) return false
        if (moduleType != other.moduleType) return false
        if (planId != other.planId) return false
        return true
    }

    override fun hashCode(): Int {
        // The required ids are hashed directly. Two args that differ only in planId being null
        // versus "null" are unequal, because null hashes to 0 and the text "null" does not.
        var result = benefitId.hashCode()
        result = 31 * result + optedPlanId.hashCode()
        result = 31 * result + (moduleType?.hashCode() ?: 0)
        result = 31 * result + (planId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OptedBenefitDetailsFragmentArgs(benefitId=$benefitId, optedPlanId=$optedPlanId, moduleType=$moduleType, planId=$planId)"
    }
}
