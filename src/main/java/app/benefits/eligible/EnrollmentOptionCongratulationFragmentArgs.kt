/*
 * Rebuilds the congratulation screen's arguments from a navigation Bundle. price, optionName and
 * moduleType are required, and a missing key or a null value for any of them throws
 * IllegalArgumentException. The optional values fall back to defaults when their key is absent:
 * enrolmentdetails falls back to null, while planName, planId and benefitId each fall back to a
 * fixed value.
 */
package app.benefits.eligible

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.dependents2.NavArgsUtils
import com.pelnora.melvovan.data.model.EnrolmentOption
import java.io.Serializable

data class EnrollmentOptionCongratulationFragmentArgs(
    val price: String,
    val optionName: String,
    val moduleType: String,
    val planName: String?,
    val enrolmentdetails: EnrolmentOption?,
    val planId: String?,
    val benefitId: String?,
    val optedPlanId: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnrollmentOptionCongratulationFragmentArgs {
            // Unlike the other keys, planName's presence is decided by NavArgsUtils.hasArgument
            // instead of containsKey. When that returns true, the stored value is used, even if it
            // is null.
            val planName: String? = if (NavArgsUtils.hasArgument(
                    bundle,
                    "bundle",
                    EnrollmentOptionCongratulationFragmentArgs::class.java,
                    "planName"
                )
            ) {
                bundle.getString("planName")
            } else {
                "null"
            }
            // The required keys are checked in nesting order: price, then optionName, then
            // moduleType. With several missing, the exception names the first in that order; for
            // example, a bundle holding only moduleType fails on price.
            if (bundle.containsKey("price")) {
                // A key that is present but holds null is rejected with a different message from a
                // key that is absent.
                val price: String = bundle.getString("price") ?: throw IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("optionName")) {
                    val optionName: String =
                        bundle.getString("optionName") ?: throw IllegalArgumentException("Argument \"optionName\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("moduleType")) {
                        val moduleType: String = bundle.getString("moduleType") ?: throw IllegalArgumentException("Argument \"moduleType\" is marked as non-null but was passed a null value.")
                        val enrolmentOption: EnrolmentOption? = if (bundle.containsKey("enrolmentdetails")) {
                            // Either interface is enough to read the value back through the
                            // untyped get and a cast. The cast allows null, so a key stored as
                            // null gives a null enrolmentOption.
                            if (Parcelable::class.java.isAssignableFrom(EnrolmentOption::class.java) || Serializable::class.java.isAssignableFrom(EnrolmentOption::class.java)) {
                                bundle.get("enrolmentdetails") as EnrolmentOption?
                            } else {
                                throw UnsupportedOperationException("${EnrolmentOption::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                            }
                        } else {
                            null
                        }
                        val planId: String? = if (bundle.containsKey("planId")) {
                            bundle.getString("planId")
                        } else {
                            "null"
                        }
                        val benefitId: String? = if (bundle.containsKey("benefitId")) {
                            bundle.getString("benefitId")
                        } else {
                            "null"
                        }
                        // optedPlanId is read without a presence check, so an absent key gives
                        // null, the same as its constructor default.
                        return EnrollmentOptionCongratulationFragmentArgs(
                            price,
                            optionName,
                            moduleType,
                            planName,
                            enrolmentOption,
                            planId,
                            benefitId,
                            bundle.getString("optedPlanId")
                        )
                    }
                    throw IllegalArgumentException("Required argument \"moduleType\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Required argument \"optionName\" is missing and does not have an android:defaultValue")
            } else {
                throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
