/*
 * Asks the repository for the app version and emits Unit on refreshTrigger only when the response
 * demands a mandatory update; errors are ignored.
 */
package app.shifts.ui

import melvovan.api.ApiResult

class AppVersionCheckCoroutine(private val viewModel: ShiftSearchViewModel) {

    suspend fun checkVersion() {
        when (val result = viewModel.repository.getAppVersion()) {
            is ApiResult.Success -> {
                if (result.data.showUpdateMandatoryDialog) {
                    viewModel.refreshTrigger.value = Unit
                }
            }
            is ApiResult.Error -> Unit
        }
    }
}
