/*
 * Opens the add-dependent screen for the relation the user picked, passing the plan's planOptedId
 * with fixed false and null extras.
 */
package app.banking.benefits

import androidx.navigation.fragment.findNavController
import app.network.error.navigateIfPresent
import com.pelnora.melvovan.ui.main.banking.banking_home.benefits.opted.ChangeEnrollmentOptionFragment

class RelationSelectedHandler(private val fragment: ChangeEnrollmentOptionFragment) : (String) -> Unit {
    override fun invoke(relation: String) {
        // The generated action is handed to navigateIfPresent, and the relation string is passed
        // through unchanged.
        fragment.findNavController().navigateIfPresent(
            ChangeEnrollmentOptionFragmentDirections.actionToAddNewDependentFragment(
                relation,
                fragment.args.planOptedDetails.planOptedId,
                false,
                null
            )
        )
    }
}
