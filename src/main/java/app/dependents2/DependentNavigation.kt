package app.dependents2

import com.pelnora.melvovan.data.model.Dependent

/**
 * Passes the literal text "null", not a null reference, for relation and optedPlanid, matching the
 * constructor defaults.
 */
fun navigateToAddNewDependent(enterDetails:Boolean=false,
                              dependentDetails : Dependent? = null
) = NavigateToAddNewDependentFragment("null","null",enterDetails,dependentDetails)

/**
 * Edit (isDeleting true) or add the given dependent; the list's edit action names its arguments so.
 * No relation is preset, so the dependent's own shows in the relation list.
 */
@JvmName("navigateToEditDependent")
fun navigateToAddNewDependent(isDeleting: Boolean, dependent: Dependent) =
    DependentsDirections.toAddDependent(isDeleting, dependent, 0)
