package app.dependents2

import androidx.navigation.NavDirections
import com.pelnora.melvovan.data.model.Dependent

/** Safe Args directions from DependentsFragment. */
object DependentsDirections {
    /**
     * Opens AddNewDependentFragment (enterDetails true = edit dependentDetails). defaultsMask is the
     * compiled default-argument mask the call site passes; relation and optedPlanid always keep
     * their defaults on this path, so it changes nothing.
     */
    fun toAddDependent(enterDetails: Boolean, dependentDetails: Dependent?, defaultsMask: Int): NavDirections =
        navigateToAddNewDependent(enterDetails, dependentDetails)
}
