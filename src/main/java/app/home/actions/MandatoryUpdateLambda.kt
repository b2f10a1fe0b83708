package app.home.actions

import melvovan.api.ApiResult

// Requests the update dialog when the backend marks the update as mandatory
class MandatoryUpdateLambda(private val viewModel: ShiftViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.repository.getAppVersion()
        // A failed version check is ignored, so no update request is posted.
        if (result is ApiResult.Success && result.data.showUpdateMandatoryDialog) {
            viewModel.refreshRequests.postValue(Unit)
        }
    }
}
