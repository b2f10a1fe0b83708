/*
 * Navigates to the add-new-dependent screen when a relation is picked. It passes the chosen
 * relation and the args view model's optedPlanId, with false and null as the last two arguments,
 * through navigateIfPresent.
 */
package app.benefits.eligible

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.eligible.AddDependentFragment

class RelationSelectedHandler(
    private val fragment: AddDependentFragment
) : (String) -> Unit {
    override fun invoke(relation: String) {
        fragment.findNavController().navigateIfPresent(
            ActionToAddNewDependentFragment(
                relation,
                fragment.argsViewModel.optedPlanId,
                false,
                null
            )
        )
    }

}
