package app.shifts.ui

import melvovan.api.Result2

class AppVersionCheckCoroutine(private val viewModel: ShiftSearchViewModel) {

    suspend fun checkVersion() {
        when (val result = viewModel.repository.getAppVersion()) {
            is Result2.Success -> {
                // Only a mandatory update emits refreshTrigger. Errors and optional updates
                // produce nothing.
                if (result.data.showUpdateMandatoryDialog) {
                    viewModel.refreshTrigger.value = Unit
                }
            }
            is Result2.Error -> Unit
        }
    }
}
