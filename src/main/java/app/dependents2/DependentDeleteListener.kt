/*
 * Reacts to a confirm dialog: on confirm it launches the view model's requestDependent for the
 * stored dependent id on the IO dispatcher inside viewModelScope; cancel does nothing.
 */
package app.dependents2

import androidx.lifecycle.viewModelScope
import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.main.account.dependents.ViewDependentsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DependentDeleteListener(
    val fragment: ViewDependentsFragment,
    val dependentId: String
) : ErrorDialog.DialogListener {
    override fun onConfirm() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.requestDependent(dependentId)
        }
    }

    override fun onCancel() {}
}
