/*
 * Dialog listener whose onConfirm launches JobRequestActionTask with approved set to true for
 * jobId, in the activity view model's scope on the IO dispatcher; cancelling does nothing.
 */
package ui.callbacks

import androidx.lifecycle.viewModelScope
import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApproveListener(
    private val activity: JobRequestActivity,
    private val jobId: String
) : ErrorDialog.DialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO, block = JobRequestActionTask(viewModel, jobId, true))
    }
}
