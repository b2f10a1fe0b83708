/*
 * Validates requestId's code through the view model's repository, setting the view state to
 * Loading before the call and to Loaded after it on either outcome; success sets loadingState to
 * true, and failure puts the exception in pendingDialog.
 */
package app.listeners4

import melvovan.api.ApiResult

data class LoadRequestCoroutine(
    private val viewModel: CymeVioViewModel,
    private val requestId: String
) {
    suspend operator fun invoke() {
        viewModel.viewState.value = CymeVioViewModel.ViewState.Loading
        val result = viewModel.repository.validateCode(requestId)
        viewModel.viewState.value = CymeVioViewModel.ViewState.Loaded
        when (result) {
            is ApiResult.Success -> {
                viewModel.loadingState.value = true
            }
            is ApiResult.Error -> {
                viewModel.pendingDialog.value = result.exception
            }
        }
    }
}
