package app.dispute

import melvovan.api.ApiResult

/**
 * Loads the dispute reason list from [DisputeViewModel.repository], publishing
 * the loading state and then either the reasons or the error.
 */
internal suspend fun loadReasons(viewModel: DisputeViewModel) {
    // Posts, so it may run on any thread; the callers launch it on Dispatchers.IO.
    viewModel.stepState.postValue(DisputeViewModel.LoadingState.Loading)
    val responseData = viewModel.repository.getDisputeReasons()
    // Back to Idle before the result is published, so loading ends on both success and error.
    viewModel.stepState.postValue(DisputeViewModel.LoadingState.Idle)
    when (responseData) {
        is ApiResult.Success -> {
            viewModel.reasons.postValue(responseData.data)
        }
        is ApiResult.Error -> {
            viewModel.errorEvents.postValue(responseData.exception)
        }
    }
}
