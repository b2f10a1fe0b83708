/*
 * Deletes a credential record through the repository and reports the result on the view model's
 * LiveData. Success posts a delete event for the given list index. Failure attaches a retry action
 * to the error and posts it. postValue lets results be sent from a background coroutine, such as
 * the retry that runs on Dispatchers.IO.
 */
package app.dalvarex

import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import app.network.error.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun loadDocument(viewModel: CredentialUploadViewModel, docId: String, index: Int) {
    when (val result = viewModel.credentialRepository.deleteRecord(docId)) {
        is ApiResult.Success -> {
            viewModel.uploadResult.postValue(
                ValueHolder(
                    DocUploadEvent.DocDeleteSuccess(
                        index
                    )
                )
            )
        }
        is ApiResult.Error -> {
            // The retry repeats the same delete with the same id and index in viewModelScope. A
            // retry that fails posts a new error with its own retry action.
            result.exception.retryAction = {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    loadDocument(
                        viewModel,
                        docId,
                        index
                    )
                }
            }
            viewModel.errorEvent.postValue(result.exception)
        }
    }
}
