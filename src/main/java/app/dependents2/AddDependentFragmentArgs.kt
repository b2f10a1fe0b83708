package app.dependents2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.Dependent

/**
 * Directions from ViewDependentsFragment to AddNewDependentFragment; the keys are those
 * AddNewDependentFragmentArgs reads (type travels as optedPlanid, isEditMode as enterDetails).
 */
data class AddDependentFragmentArgs(
    val relation: String?,
    val type: String? = "null",
    val isEditMode: Boolean = false,
    val dependent: Dependent? = null
) : NavDirections {
    override val actionId = R.id.moveToAddNewDependentFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("relation", relation)
            putString("optedPlanid", type)
            putBoolean("enterDetails", isEditMode)
            putParcelable("dependentDetails", dependent)
        }
}
