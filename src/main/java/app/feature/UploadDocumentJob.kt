/*
 * Uploads an optional document number and front and back images through one repository call.
 * Progress, success and failure are routed by which arguments are present: a front file outranks a
 * back file, which outranks a number. Image successes go to uploadPayload, and a number-only
 * success signals completed. Failures tag uploadMessage for images or set networkError for a
 * number, each carrying a retry with the same arguments.
 */
package app.feature

import androidx.lifecycle.viewModelScope
import app.feature.KycViewModel.UiState
import melvovan.api.ApiResult as Result
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun KycViewModel.uploadDocumentJob(
    documentNumber: String?,
    documentFrontFile: File?,
    documentFrontFileName: String?,
    documentBackFile: File?,
    documentBackFileName: String?
) {
    // Only a non-blank number toggles uiState, so file-only uploads leave it untouched and report
    // through uploadProgress instead.
    if (!documentNumber.isNullOrBlank()) {
        uiState.value = UiState.Loading
    }
    val response =
        repository.uploadFiles(
            documentNumber,
            documentFrontFile,
            documentFrontFileName,
            documentBackFile,
            documentBackFileName
        ) { progress ->
            when {
                // With both files given, every progress update is tagged front_file; with neither
                // file, no progress is posted.
                documentFrontFile != null -> {
                    uploadProgress.postValue(Pair(progress, "front_file"))
                }

                documentBackFile != null -> {
                    uploadProgress.postValue(Pair(progress, "back_file"))
                }
            }
        }
    if (!documentNumber.isNullOrBlank()) {
        uiState.value = UiState.Idle
    }
    when (response) {
        is Result.Success -> {
            when {
                documentFrontFile != null -> {
                    uploadPayload.value =
                        Triple("front_file", documentFrontFile, documentFrontFileName ?: "")
                }
                documentBackFile != null -> {
                    uploadPayload.value =
                        Triple("back_file", documentBackFile, documentBackFileName ?: "")
                }
                // Reached only without files, and a blank number counts here even though it never
                // triggered Loading.
                documentNumber != null -> {
                    completed.value = Unit
                }
            }
        }

        is Result.Error -> {
            response.exception.retry = {
                viewModelScope.launch(Dispatchers.Main) {
                    uploadDocumentJob(
                        documentNumber,
                        documentFrontFile,
                        documentFrontFileName,
                        documentBackFile,
                        documentBackFileName
                    )
                }
            }
            when {
                documentFrontFile != null -> {
                    uploadMessage.value = "front_file"
                }
                documentBackFile != null -> {
                    uploadMessage.value = "back_file"
                }
                // With no files and a null number, nothing is published in either branch.
                documentNumber != null -> {
                    networkError.value = response.exception
                }
            }
        }
    }
}
