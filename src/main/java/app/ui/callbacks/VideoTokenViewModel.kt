/*
 * Fetches a video token for the current videoId from ApiService in viewModelScope and publishes
 * the result as a one-shot event, either the token on tokenResult or the failure on errors. The
 * state LiveData shows Loading while the request runs. Callers set videoId before calling
 * fetchVideoToken.
 */
package app.ui.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult as Result
import app.api.ApiService
import app.network.error.AppError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.VideoTokenModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoTokenViewModel
constructor(private val repository: ApiService) : ViewModel() {

    val tokenResult = SingleLiveEvent<VideoTokenModel>()
    val errors = SingleLiveEvent<AppError>()
    var videoId = ""
    var source = ""

    private val state: MutableLiveData<ViewState> = MutableLiveData<ViewState>(ViewState.Idle)
    val observableState: LiveData<ViewState> = state

    fun fetchVideoToken() {
        viewModelScope.launch {
            state.value = ViewState.Loading
            val tokenResponse = repository.getVideoToken(videoId)
            // State goes back to Idle before the result is sent, so observers see loading end
            // before the token or error arrives.
            state.value = ViewState.Idle

            when (tokenResponse) {
                is Result.Success -> tokenResult.value = tokenResponse.data
                is Result.Error -> {
                    // Lets the error handler retry the same request
                    tokenResponse.exception.retryAction = { fetchVideoToken() }
                    // The retry closure reads videoId when it runs, so changing videoId first
                    // makes the retry request a different token.
                    errors.value = tokenResponse.exception
                }
            }
        }
    }

    // postValue can be called from any thread and is applied on the main thread later, unlike the
    // direct value assignments in fetchVideoToken.
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            state.postValue(ViewState.Loading)
        } else {
            state.postValue(ViewState.Idle)
        }
    }

    sealed class ViewState {
        object Idle : ViewState()
        object Loading: ViewState()
    }
}
