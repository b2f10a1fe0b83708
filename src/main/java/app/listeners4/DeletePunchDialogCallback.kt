/*
 * Reacts to a dialog's buttons on the request details screen. On the positive button it reads the
 * punch id from the fragment's navigation arguments and starts a background coroutine in the
 * fragment's view model.
 */
package app.listeners4

import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.ui.main.account.missed_punches.RequestDetailsFragment
import app.dialogs.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The delete runs on the positive button (Yes), and the negative button does nothing.
 */
class DeletePunchDialogCallback(
    private val fragment: RequestDetailsFragment
) : ErrorDialog.DialogListener {

    override fun onNegativeClick() {}

    override fun onPositiveClick() {
        val fragment1: RequestDetailsFragment = this.fragment
        val viewModel = fragment1.getViewModel()
        val punchId = fragment1.getNavArgs().punchId
        // The job runs on the IO dispatcher in the view model's scope, so it outlives the dialog
        // and the fragment's view but is cancelled once the view model is cleared.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = DeletePunchCoroutine(viewModel, punchId, null)
        )
    }
}
