/*
 * Fetches a preview with actionState at Loading during the repository call and Idle afterwards.
 * Failures go to error, carrying a retry that repeats the call with the same flag.
 */
package app.feature

import androidx.lifecycle.viewModelScope
import app.feature.KycViewModel.UiState
import melvovan.api.ApiResult as Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun KycViewModel.fetchPreview(isPermanent : Boolean) {
    actionState.value = UiState.Loading
    val result = repository.getPreview(isPermanent)
    actionState.value = UiState.Idle
    when (result) {
        is Result.Success -> {
            // The flag picks the field that reaches submitError: for example, fetchPreview(true)
            // stores result.data.url, while fetchPreview(false) stores result.data.message.
            if (isPermanent) {
                submitError.value = result.data.url
            } else {
                submitError.value = result.data.message
            }
        }

        is Result.Error -> {
            result.exception.retry = {
                viewModelScope.launch(Dispatchers.Main) {
                    fetchPreview(isPermanent = isPermanent)
                }
            }
            error.value = result.exception
        }
    }

}
