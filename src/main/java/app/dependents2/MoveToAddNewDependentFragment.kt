/*
 * Navigation directions to the add-dependent screen. actionId names the action. Each read of
 * arguments builds a new Bundle holding the four fields under their own names.
 */
package app.dependents2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelnora.melvovan.data.model.Dependent
import java.io.Serializable

data class MoveToAddNewDependentFragment(
    val relation: String? = "null",
    val optedPlanid: String? = "null",
    val enterDetails: Boolean = false,
    val dependentDetails: Dependent? = null
) : NavDirections {
    override val actionId: Int = com.melvovan.nurseapp.R.id.moveToAddNewDependentFragment

    override val arguments: Bundle
        /**
         * The cast warnings are suppressed because the casts are guarded by the runtime class
         * checks below.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putString("relation", this.relation)
            result.putString("optedPlanid", this.optedPlanid)
            result.putBoolean("enterDetails", this.enterDetails)
            // Dependent is stored as Parcelable if its class implements that interface, otherwise
            // as Serializable. If it implements neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(Dependent::class.java)) {
                result.putParcelable("dependentDetails", this.dependentDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Dependent::class.java)) {
                result.putSerializable("dependentDetails", this.dependentDetails as Serializable?)
            }
            return result
        }
}
