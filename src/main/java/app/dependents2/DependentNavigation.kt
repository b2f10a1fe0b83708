package app.dependents2

import com.pelnora.melvovan.data.model.Dependent

/**
 * Passes the literal text "null", not a null reference, for relation and optedPlanid, matching the
 * constructor defaults.
 */
fun navigateToAddNewDependent(enterDetails:Boolean=false,
                              dependentDetails : Dependent? = null
) = NavigateToAddNewDependentFragment("null","null",enterDetails,dependentDetails)

/** Edit (isDeleting true) or add the given dependent; the list's edit action names its arguments so. */
@JvmName("navigateToEditDependent")
fun navigateToAddNewDependent(isDeleting: Boolean, dependent: Dependent) =
    navigateToAddNewDependent(enterDetails = isDeleting, dependentDetails = dependent)
