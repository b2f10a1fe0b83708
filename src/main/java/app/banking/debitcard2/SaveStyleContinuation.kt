/*
 * Saves a style choice for the view model, reporting loading, success messages and retryable
 * errors through its LiveData fields.
 */
package app.banking.debitcard2

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun StyleViewModel.saveStyle(
    nickname: String,
    styleId: String,
) {
    // postValue lets this suspend function run on a background dispatcher.
    state.postValue(Pair(StyleViewModel.ViewState.Loading, false))

    val result = repository.setNotificationFlag(nickname, styleId, useDefault)

    state.postValue(Pair(StyleViewModel.ViewState.Idle, false))

    when (result) {
        is ApiResult.Success -> messageEvents.postValue(result.data.message)
        is ApiResult.Error -> {
            // A retry reruns the whole save and reads useDefault again at that time.
            result.exception.retry = {
                viewModelScope.launch(Dispatchers.IO) {
                    saveStyle(nickname, styleId)
                }
            }
            errorEvents.postValue(result.exception)
        }
    }
}
