/*
 * Retry callback that asks the fragment's view model to fetch dependents again.
 */
package app.dependents2

import com.pelnora.melvovan.ui.main.account.dependents.DependentsFragment

class DependentsRetryHandler(private val fragment: DependentsFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.viewModel.fetchDependents()
    }
}
