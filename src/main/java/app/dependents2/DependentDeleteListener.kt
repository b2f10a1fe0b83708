package app.dependents2

import androidx.lifecycle.viewModelScope
import app.ui.dialog.ErrorDialog
import com.pelnora.melvovan.ui.main.account.dependents.ViewDependentsFragment
import tm.a1_2
import u2.t_2

/**
 * Deletes the given dependent once the user confirms.
 */
class DependentDeleteListener(
    val fragment: ViewDependentsFragment,
    val dependentId: String
) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        val viewModel = fragment.viewModel
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        t_2.f(
            viewModel.viewModelScope,
            a1_2.c,
            null,
            RequestDependentCoroutine(viewModel, dependentId, null),
            2
        )
    }

    /**
     * Cancelling leaves the dependent untouched.
     */
    override fun onCancel() {}
}
