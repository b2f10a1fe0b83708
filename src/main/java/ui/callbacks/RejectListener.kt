/*
 * Dialog listener whose onConfirm launches JobRequestActionTask with approved set to false for
 * jobId on IO; on success the task reloads the list instead of posting a response.
 */
package ui.callbacks

import androidx.lifecycle.viewModelScope
import app.dialogs.ErrorDialog
import com.pelnora.melvovan.ui.main.account.job_request.JobRequestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RejectListener(
    private val activity: JobRequestActivity,
    private val jobId: String
) : ErrorDialog.DialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO, block = JobRequestActionTask(viewModel, jobId, false))
    }
}
