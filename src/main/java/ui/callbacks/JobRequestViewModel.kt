/*
 * Holds the job request screen's observable data. fetchJobRequests and JobRequestActionTask run on
 * the IO dispatcher and post loading state, lists, errors and action responses to these fields.
 * The list, error and action response are SingleLiveEvent values, while the state is a
 * MutableLiveData starting at IdleState.
 */
package ui.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import melvovan.api.ApiResult
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.JobRequest
import com.pelnora.melvovan.data.model.JobRequestActionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JobRequestViewModel(
    val repository: ApiService
) : ViewModel() {
    /**
     * Public and mutable so JobRequestActionTask can post to it; state is the read-only view.
     */
    val stateLiveData = MutableLiveData<ScreenState>(ScreenState.IdleState)
    val state: LiveData<ScreenState> = stateLiveData
    val jobRequestsLiveData = SingleLiveEvent<List<JobRequest>>()
    val errorLiveData = SingleLiveEvent<ApiError>()
    val actionResponseLiveData = SingleLiveEvent<JobRequestActionResponse>()

    fun fetchJobRequests() {
        viewModelScope.launch(Dispatchers.IO) {
            stateLiveData.postValue(ScreenState.LoadingState)
            val result = repository.getJobRequests()
            stateLiveData.postValue(ScreenState.IdleState)
            when (result) {
                is ApiResult.Success -> jobRequestsLiveData.postValue(result.data)
                is ApiResult.Error -> {
                    val apiError = result.exception
                    // In ErrorHandler this sends network, not-found and unprocessable errors to
                    // activity.onFailure instead of a dialog.
                    apiError.retryable = false
                    // Lets the error screen load the list again
                    apiError.retryAction = {
                        fetchJobRequests()
                    }
                    errorLiveData.postValue(result.exception)
                }
            }
        }
    }

    sealed class ScreenState {
        object IdleState : ScreenState()
        object LoadingState : ScreenState()
    }
}
