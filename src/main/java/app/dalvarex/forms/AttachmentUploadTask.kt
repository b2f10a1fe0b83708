/*
 * Uploads a chosen file for the document type that is selected when the call starts, and keeps the
 * file in fileMap until the server accepts it. Progress reaches mutableDocState as DocLoading
 * through postValue from the callback. The final result then replaces that state with
 * DocUploadSuccess or DocError.
 */
package app.dalvarex.forms

import melvovan.api.ApiResult
import java.io.File

/**
 * Uploads [file] for the view model's selected document type and publishes progress,
 * success or failure through its document state.
 */
suspend fun uploadAttachment(viewModel: CredentialFormViewModel, file: File, docType: String) {
    // Read once, so the result is stored under this type even if the selection changes while the
    // upload is suspended.
    val targetDocType = viewModel.selectedDocType
    viewModel.fileMap[targetDocType] = file
    when (
        val result = viewModel.repository.uploadAttachment(
            credentialId = viewModel.credentialLiveData.value?.id.orEmpty(),
            flow = viewModel.currentFlow.name,
            scrDocType = targetDocType.name,
            file = file,
            docsDocType = docType,
            progressCallback = {
                viewModel.mutableDocState.postValue(ComplianceViewModel.DocState.DocLoading(
                    docType = targetDocType,
                    progress = it,
                    fileName = file.name
                ))
            }
        )
    ) {
        is ApiResult.Success -> {
            viewModel.fileMap.remove(targetDocType)
            val doc = result.data
            viewModel.completedDocs[targetDocType] = doc
            // Setting value directly needs the main thread, unlike the postValue calls in the
            // progress callback.
            viewModel.mutableDocState.value = ComplianceViewModel.DocState.DocUploadSuccess(
                docType = targetDocType,
                doc = doc
            )
        }

        is ApiResult.Error -> {
            // On failure the file stays in fileMap under targetDocType.
            viewModel.mutableDocState.value = ComplianceViewModel.DocState.DocError(
                docType = targetDocType,
                error = result.exception,
                fileName = file.name
            )
        }
    }
}
