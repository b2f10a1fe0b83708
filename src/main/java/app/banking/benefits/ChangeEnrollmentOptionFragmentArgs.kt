/*
 * Reads the change-enrollment screen's single required argument back out of a Bundle. fromBundle
 * requires the "benefitDetails" key to be present with a non-null value and throws otherwise. The
 * object holds that one field, and equals, hashCode and toString are based on it alone.
 */
package app.banking.benefits

import android.os.Bundle
import android.os.Parcelable
import com.pelnora.melvovan.data.model.OptedBenefitDetails
import androidx.navigation.NavArgs
import java.io.Serializable

class ChangeEnrollmentOptionFragmentArgs(
    val benefitDetails: OptedBenefitDetails
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeEnrollmentOptionFragmentArgs {
            // The class loader is set before any read so that the bundle can rebuild the model
            // class when it unparcels.
            bundle.classLoader = ChangeEnrollmentOptionFragmentArgs::class.java.classLoader

            val benefitDetails: OptedBenefitDetails
            if (bundle.containsKey("benefitDetails")) {
                when {
                    Parcelable::class.java.isAssignableFrom(OptedBenefitDetails::class.java) ||
                            Serializable::class.java.isAssignableFrom(OptedBenefitDetails::class.java) -> {
                        // bundle.get returns whatever was stored. A null value becomes
                        // IllegalArgumentException, and an object of a different type fails the
                        // cast with ClassCastException.
                        benefitDetails = bundle.get("benefitDetails") as OptedBenefitDetails?
                            ?: throw IllegalArgumentException("Argument \"benefitDetails\" is marked as non-null but was passed a null value.")
                    }
                    else -> {
                        throw UnsupportedOperationException("${OptedBenefitDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            } else {
                // A missing key and a null value are separate errors. Both throw
                // IllegalArgumentException, but with different messages.
                throw IllegalArgumentException("Required argument \"benefitDetails\" is missing and does not have an android:defaultValue")
            }

            return ChangeEnrollmentOptionFragmentArgs(benefitDetails)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeEnrollmentOptionFragmentArgs) return false

        if (benefitDetails != other.benefitDetails) return false

        return true
    }

    override fun hashCode(): Int {
        return benefitDetails.hashCode()
    }

    override fun toString(): String {
        return "ChangeEnrollmentOptionFragmentArgs(benefitDetails=$benefitDetails)"
    }
}
