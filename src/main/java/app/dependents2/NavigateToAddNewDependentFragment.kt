/*
 * Navigation directions to the add-dependent screen, carrying a relation, a plan id, an
 * enterDetails flag and an optional dependent. They are packed into a fresh Bundle each time
 * arguments is read.
 */
package app.dependents2

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Dependent
import java.io.Serializable

data class NavigateToAddNewDependentFragment(

    val relation: String? = "null",
    val optedPlanid: String? = "null",
    val enterDetails:Boolean=false,
    val dependentDetails : Dependent? = null

    ) : NavDirections {

    override val actionId = R.id.navigateToAddNewDependentFragment

    override val arguments: Bundle
        @SuppressLint("WrongConstant")
        get() {
            val result = Bundle()
            // relation and optedPlanid default to the text "null", not a null reference, so an
            // unset value still arrives as that string.
            result.putString("relation", this.relation)
            result.putString("optedPlanid", this.optedPlanid)
            result.putBoolean("enterDetails", this.enterDetails)
            // The dependent is stored as Parcelable or Serializable according to the class's type,
            // and a null dependentDetails is stored as null. If Dependent implements neither, the
            // key is left out of the bundle rather than throwing.
            if (Parcelable::class.java.isAssignableFrom(
                    Dependent::class.java)) {
                result.putParcelable("dependentDetails",
                    this.dependentDetails as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(
                    Dependent::class.java)) {
                result.putSerializable("dependentDetails",
                    this.dependentDetails as Serializable?
                )
            }
            return result
        }
}
