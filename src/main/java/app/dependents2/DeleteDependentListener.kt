/*
 * Dialog listener that deletes one dependent by id when the user confirms; dismissing does
 * nothing.
 */
package app.dependents2

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.account.dependents.DependentsFragment
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteDependentListener(private val fragment: DependentsFragment,
    private val dependentId: String) : ErrorDialog.DialogListener {

    override fun onDismiss() {

    }

    override fun onConfirm() {

        val viewModel = fragment.viewModel

        // The delete runs on IO in the view model's scope, so it is cancelled when the view model
        // is cleared, not when the dialog closes.
        viewModel.viewModelScope.launch(Dispatchers.IO) {

            viewModel.deleteDependent(dependentId)
        }

    }
}
