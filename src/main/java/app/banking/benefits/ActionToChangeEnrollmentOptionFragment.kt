/*
 * Navigation request to the change-enrollment screen, carrying one required OptedBenefitDetails.
 * Each read of arguments serializes it into a new Bundle under "benefitDetails", the same key that
 * ChangeEnrollmentOptionFragmentArgs.fromBundle reads back.
 */
package app.banking.benefits

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.OptedBenefitDetails
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionToChangeEnrollmentOptionFragment(
    val benefitDetails: OptedBenefitDetails
) : NavDirections {

    /**
     * This is a getter, so the resource id is read again on every access; the value returned is
     * the same each time.
     */
    override val actionId: Int get() = R.id.actionToChangeEnrollmentOptionFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // benefitDetails is non-null, so the casts have no "?". A model type that is neither
        // Parcelable nor Serializable throws UnsupportedOperationException here; no bundle without
        // the key is produced.
        if (Parcelable::class.java.isAssignableFrom(OptedBenefitDetails::class.java)) {
            result.putParcelable("benefitDetails", this.benefitDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OptedBenefitDetails::class.java)) {
            result.putSerializable("benefitDetails", this.benefitDetails as Serializable)
        } else {
            throw UnsupportedOperationException(OptedBenefitDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToChangeEnrollmentOptionFragment) return false

        if (benefitDetails != other.benefitDetails) return false

        return true
    }

    override
    fun hashCode(): Int {
        return benefitDetails.hashCode()
    }

    override
    fun toString(): String {
        return "ActionToChangeEnrollmentOptionFragment(benefitDetails=$benefitDetails)"
    }
}
