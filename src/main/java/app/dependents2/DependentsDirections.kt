package app.dependents2

import androidx.navigation.NavDirections
import com.pelnora.melvovan.data.model.Dependent

/** Safe Args directions from DependentsFragment. */
object DependentsDirections {
    /**
     * Opens AddNewDependentFragment (enterDetails true = edit dependentDetails). defaultsMask is the
     * compiled default-argument mask the call site passes; relation and optedPlanid are left unset
     * (null) on this path, so the relation is picked on the screen.
     */
    fun toAddDependent(enterDetails: Boolean, dependentDetails: Dependent?, defaultsMask: Int): NavDirections =
        NavigateToAddNewDependentFragment(null, null, enterDetails, dependentDetails)
}
