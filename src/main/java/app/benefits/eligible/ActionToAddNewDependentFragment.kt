/*
 * Describes a navigation to the add-new-dependent screen. The data class holds a relation, an
 * opted plan id, an enter-details flag and an optional dependent. It packs them into a Bundle
 * under their property names whenever the arguments are read.
 */
package app.benefits.eligible

import android.os.Bundle
import android.os.Parcelable
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Dependent
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionToAddNewDependentFragment(
        val relation: String? = "null",
        val optedPlanid: String? = "null",
        val enterDetails: Boolean = false,
        val dependentDetails: Dependent? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.actionToAddNewDependentFragment

        // Navigation action id

        // Navigation arguments
        override val arguments: Bundle get() {
                val result = Bundle()
                result.putString("relation", this.relation)
                result.putString("optedPlanid", this.optedPlanid)
                result.putBoolean("enterDetails", this.enterDetails)
                // Dependent is checked for Parcelable first, then Serializable. If it is neither,
                // the dependentDetails key is left out of the Bundle. A null dependent is still
                // stored under the key as null.
                if (Parcelable::class.java.isAssignableFrom(Dependent::class.java)) {
                    result.putParcelable("dependentDetails", this.dependentDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Dependent::class.java)) {
                    result.putSerializable("dependentDetails", this.dependentDetails as Serializable?)
                }
                return result
            }
    }
