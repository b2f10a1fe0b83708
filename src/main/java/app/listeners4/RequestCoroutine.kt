package app.listeners4

import melvovan.api.Result2

suspend fun confirmCode(
        viewModel: CymeVioViewModel,
        text: String?,
    ) {
        // endChecked is true only while the repository call runs.
        viewModel.endChecked.value = true
        val result = viewModel.repository.confirmCode(text)
        viewModel.endChecked.value = false
        // A success needs no further handling.
        if (result is Result2.Error) {
            viewModel.pendingDialog.value = result.exception
        }
    }
