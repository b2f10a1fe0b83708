/*
 * Holds the three required string arguments of the enrolment-options screen and rebuilds them from
 * a navigation Bundle. fromBundle reads benefitId, planId and planName in that order and throws
 * IllegalArgumentException at the first one that is missing or null. A returned instance therefore
 * always has all three set. equals, hashCode and toString all use the same three fields.
 */
package app.benefits.eligible

import android.os.Bundle
import androidx.navigation.NavArgs

class EnrollmentOptionsFragmentArgs(
    public val benefitId: String,
    public val planId: String,
    public val planName: String
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only an object of exactly this runtime class can be equal to this one.
        if (other == null || this::class != other::class) {
            return false
        }
        val
                other_: app.benefits.eligible.EnrollmentOptionsFragmentArgs =
                other as app.benefits.eligible.EnrollmentOptionsFragmentArgs
        // Comparison stops at the first field that differs, checking benefitId, then planId, then
        // planName.
        if (this.benefitId != other_.benefitId) {
            return false
        } else if (this.planId != other_.planId) {
            return false
        } else if (this.planName != other_.planName) {
            return false
        } else
            return true
    }

    override fun hashCode(): Int {
        // The hash is computed as ((benefitId.hashCode() * 31) + planId.hashCode()) * 31 +
        // planName.hashCode(). Int overflow wraps silently, so the result may be negative.
        var result = this.benefitId.hashCode()
        result = 31 * result + this.planId.hashCode()
        result = 31 * result + this.planName.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("EnrollmentOptionsFragmentArgs(")
        sb.append("benefitId=")
        sb.append(benefitId)
        sb.append(", ")
        sb.append("planId=")
        sb.append(planId)
        sb.append(", ")
        sb.append("planName=")
        sb.append(planName)
        sb.append(")")
        return sb.toString()
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): app.benefits.eligible.EnrollmentOptionsFragmentArgs {
            // The class loader is set before any value is read, because a Bundle uses it when
            // unparceling its contents.
            bundle.classLoader = app.benefits.eligible.EnrollmentOptionsFragmentArgs::class.java.classLoader
            val __benefitId : String?
            if (bundle.containsKey("benefitId")) {
                __benefitId = bundle.getString("benefitId")
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case below.
                if (__benefitId == null) {
                    throw IllegalArgumentException("Argument \"benefitId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key has no default, so construction always stops here with an
                // exception.
                throw IllegalArgumentException("Required argument \"benefitId\" is missing and does not have an android:defaultValue")
            }
            val __planId : String?
            if (bundle.containsKey("planId")) {
                __planId = bundle.getString("planId")
                if (__planId == null) {
                    throw IllegalArgumentException("Argument \"planId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"planId\" is missing and does not have an android:defaultValue")
            }
            val __planName : String?
            if (bundle.containsKey("planName")) {
                __planName = bundle.getString("planName")
                if (__planName == null) {
                    throw IllegalArgumentException("Argument \"planName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"planName\" is missing and does not have an android:defaultValue")
            }
            // The !! assertions cannot fail here, because each null or missing case has already
            // thrown above.
            return app.benefits.eligible.EnrollmentOptionsFragmentArgs(__benefitId!!, __planId!!, __planName!!)
        }
    }
}
