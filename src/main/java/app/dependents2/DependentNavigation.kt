package app.dependents2

import com.pelnora.melvovan.data.model.Dependent

/**
 * Passes the literal text "null", not a null reference, for relation and optedPlanid, matching the
 * constructor defaults.
 */
fun navigateToAddNewDependent(enterDetails:Boolean=false,
                              dependentDetails : Dependent? = null
) = NavigateToAddNewDependentFragment("null","null",enterDetails,dependentDetails)
