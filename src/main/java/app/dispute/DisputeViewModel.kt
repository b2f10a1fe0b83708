/*
 * Holds the dispute flow's state: stepState tells the screen when a request is running, and
 * reasons, submitted and errorEvents deliver one-shot results through SingleLiveEvent. Loading
 * reasons and submitting follow the same sequence: post Loading, await the ApiService call, post
 * Idle, then post either the data or the ApiError.
 */
package app.dispute

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.DisputeReason
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.data.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melvovan.api.ApiResult
import java.io.File

class DisputeViewModel(
    val repository: ApiService
) : ViewModel() {
    val stepState = MutableLiveData<LoadingState>(LoadingState.Idle)
    val stepStateView: LiveData<LoadingState> = stepState
    val errorEvents = SingleLiveEvent<ApiError>()
    val reasons = SingleLiveEvent<List<DisputeReason>>()

    /** Loads the reasons, as the refresh listener calls it. */
    suspend fun loadReasons() = app.dispute.loadReasons(this)

    /** The backend's answer once a dispute is raised. */
    val submitted = SingleLiveEvent<Message>()

    /** Raises a dispute on [transactionId] with the reason, its answers and the supporting files. */
    fun submit(transactionId: String, reasonId: String, answers: Map<String, String?>, files: List<File>) {
        // Runs on Dispatchers.IO, so every LiveData update here uses postValue, since setValue
        // must be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            stepState.postValue(LoadingState.Loading)
            val result = repository.raiseDispute(transactionId, reasonId, answers, files)
            // Idle is posted before the result, so the loading indicator is cleared whether the
            // call succeeds or fails.
            stepState.postValue(LoadingState.Idle)
            when (result) {
                is ApiResult.Success -> submitted.postValue(result.data)
                is ApiResult.Error -> errorEvents.postValue(result.exception)
            }
        }
    }

    sealed class LoadingState {
        object Idle : LoadingState()
        object Loading : LoadingState()
    }
}
