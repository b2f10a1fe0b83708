/*
 * Builds the navigation request that opens the add-dependent screen. Each read of arguments writes
 * the four constructor values into a new Bundle under fixed string keys. equals, hashCode and
 * toString use the same four values, so two requests with equal fields compare equal.
 */
package app.banking.benefits

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Dependent
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionToAddNewDependentFragment(
    val relation: String? = "null",
    val optedPlanId: String? = "null",
    val enterDetails: Boolean = false,
    val dependentDetails: Dependent? = null
) : NavDirections {

    override val actionId: Int = R.id.actionToAddNewDependentFragment


    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("relation", this.relation)
        result.putString("optedPlanid", this.optedPlanId)
        result.putBoolean("enterDetails", this.enterDetails)

        // The Dependent class is checked at run time to choose putParcelable or putSerializable.
        // If the class is neither, no dependentDetails key is written.
        if (Parcelable::class.java.isAssignableFrom(Dependent::class.java)) {
            result.putParcelable("dependentDetails", this.dependentDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Dependent::class.java)) {
            result.putSerializable("dependentDetails", this.dependentDetails as Serializable?)
        }

        return result
    }

    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToAddNewDependentFragment) return false

        if (relation != other.relation) return false
        if (optedPlanId != other.optedPlanId) return false
        if (enterDetails != other.enterDetails) return false
        if (dependentDetails != other.dependentDetails) return false

        return true
    }

    override
    fun hashCode(): Int {
        // Kotlin's hashCode on a nullable String gives 0 for null, which matches the ?: 0 used for
        // the other fields.
        var result = relation.hashCode()
        result = 31 * result + (optedPlanId?.hashCode() ?: 0)
        result = 31 * result + (if (enterDetails) 1 else 0)
        result = 31 * result + (dependentDetails?.hashCode() ?: 0)
        return result
    }

    override
    fun toString(): String {
        return "ActionToAddNewDependentFragment(relation=$relation, optedPlanid=$optedPlanId, enterDetails=$enterDetails, dependentDetails=$dependentDetails)"
    }
}
