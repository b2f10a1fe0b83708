package app.listeners4

import melvovan.api.Result2

data class LoadRequestCoroutine(
    private val viewModel: CymeVioViewModel,
    private val requestId: String
) {
    suspend operator fun invoke() {
        // The view state becomes Loaded after validateCode returns, whatever the result. Success
        // sets loadingState, and an error is posted to pendingDialog.
        viewModel.viewState.value = CymeVioViewModel.ViewState.Loading
        val result = viewModel.repository.validateCode(requestId)
        viewModel.viewState.value = CymeVioViewModel.ViewState.Loaded
        when (result) {
            is Result2.Success -> {
                viewModel.loadingState.value = true
            }
            is Result2.Error -> {
                viewModel.pendingDialog.value = result.exception
            }
        }
    }
}
