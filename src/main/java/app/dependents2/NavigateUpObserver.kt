/*
 * Navigates the given fragment up one step each time it is invoked; the Unit value carries no
 * data, only the signal.
 */
package app.dependents2

import androidx.navigation.fragment.findNavController
import com.pelnora.melvovan.ui.main.account.dependents.ViewDependentsFragment

class NavigateUpObserver : (Unit) -> Unit {
    val fragment: ViewDependentsFragment

    override fun invoke(unit: Unit) {
        fragment.findNavController().navigateUp()
    }

    constructor(fragment: ViewDependentsFragment) {
        this.fragment = fragment
    }
}
