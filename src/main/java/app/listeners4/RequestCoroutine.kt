/*
 * Sets endChecked to true for the length of the repository's confirmCode call. An ApiResult.Error
 * sends its exception to pendingDialog.
 */
package app.listeners4

import melvovan.api.ApiResult

suspend fun confirmCode(
        viewModel: CymeVioViewModel,
        text: String?,
    ) {
        viewModel.endChecked.value = true
        val result = viewModel.repository.confirmCode(text)
        viewModel.endChecked.value = false
        if (result is ApiResult.Error) {
            viewModel.pendingDialog.value = result.exception
        }
    }
