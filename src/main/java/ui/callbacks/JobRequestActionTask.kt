/*
 * Coroutine body that answers one job request with approve or reject through the repository. It
 * posts LoadingState before the call and IdleState after it on either outcome. On success it
 * reloads the list for a rejection or posts the response for an approval; on error it posts the
 * exception unchanged.
 */
package ui.callbacks

import melvovan.api.ApiResult
import kotlinx.coroutines.CoroutineScope

class JobRequestActionTask(
    private val viewModel: JobRequestViewModel,
    private val jobRequestId: String,
    private val approved: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue, not setValue, because this runs on the IO dispatcher.
        viewModel.stateLiveData.postValue(JobRequestViewModel.ScreenState.LoadingState)
        val result = viewModel.repository.respondToJobRequest(jobRequestId, approved)
        viewModel.stateLiveData.postValue(JobRequestViewModel.ScreenState.IdleState)
        when (result) {
            is ApiResult.Success -> {
                // A rejected request is removed from the list, so it is reloaded
                if (!approved) {
                    viewModel.fetchJobRequests()
                } else {
                    viewModel.actionResponseLiveData.postValue(result.data)
                }
            }
            is ApiResult.Error -> viewModel.errorLiveData.postValue(result.exception)
        }
    }
}
