/*
 * Uploads the view model's attachment file as a signature for a benefit, plan and document type,
 * with Loading and Idle posted around the call. Success posts true to isSubmitting.
 */
package app.banking.benefits

import melvovan.api.ApiResult

suspend fun uploadDocument(viewModel: EnrolmentViewModel, benefitId: String, planId:
    String, docType: String) {
    viewModel.viewState.postValue(EnrolmentViewModel.ViewState.Loading)
    val result = viewModel.repository.uploadSignature(benefitId, planId, docType,
        viewModel.attachmentFile)
    viewModel.viewState.postValue(EnrolmentViewModel.ViewState.Idle)
    when (result) {
       is ApiResult.Success -> viewModel.isSubmitting.postValue(true)
        is ApiResult.Error -> {
            // The error is marked retryable, but no retry action is set here.
            result.exception.retryable = true
            viewModel.viewErrorStatus.postValue(result.exception)
        }
    }
}
