/*
 * Mirrors each UiState onto the fragment's progress dialog, showing it on Loading and dismissing
 * it on Idle; it holds no state of its own.
 */
package app.dependents2

import app.dependents2.DependentsViewModel.UiState
import com.pelnora.melvovan.ui.main.account.dependents.ViewDependentsFragment

class ProgressDialogObserver: (UiState) -> Unit {

    val fragment: ViewDependentsFragment
    override fun invoke(state: UiState) {
        when {
            state is UiState.Idle -> fragment.progressDialog.dismiss()
            state is UiState.Loading -> fragment.progressDialog.show()
        }
    }

    constructor(fragment: ViewDependentsFragment) {
        this.fragment = fragment
    }
}
