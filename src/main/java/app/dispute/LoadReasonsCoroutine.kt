package app.dispute

import melvovan.api.Result2 as ApiResult
import com.pelnora.melvovan.utils.Constants

/**
 * Loads the dispute reason list from [DisputeViewModel.repository], publishing
 * the loading state and then either the reasons or the error.
 */
internal suspend fun loadReasons(viewModel: DisputeViewModel) {
    // Uses .value, so this must run on the main thread.
    viewModel.stepState.value = Constants.LoadingState.Loading
    val responseData = viewModel.repository.getDisputeReasons()
    // Back to Idle before the result is published, so loading ends on both success and error.
    viewModel.stepState.value = Constants.LoadingState.Idle
    when (responseData) {
        is ApiResult.Success -> {
            viewModel.reasons.value = responseData.data
        }
        is ApiResult.Error -> {
            viewModel.errorEvents.value = responseData.exception
        }
    }
}
