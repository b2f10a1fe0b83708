/*
 * Holds the dependents screen state. Fetching loads the list through the ApiService and deleting
 * removes one dependent, and each wraps its call with Loading and then Idle on uiState. The list
 * goes to dependents, a successful delete goes to deleteSuccess, and any error goes to the
 * single-shot messageEvent. fetchDependents launches its own coroutine on the IO dispatcher, while
 * requestDependent suspends and leaves the launching to its caller.
 */
package app.dependents2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.Dependent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DependentsViewModel constructor(val repository: ApiService) : ViewModel() {
    val uiState: MutableLiveData<UiState> = MutableLiveData(UiState.Idle)
    /**
     * Same LiveData instance as uiState, so observers of either name see the same states.
     */
    val state: MutableLiveData<UiState> = uiState
    val messageEvent = SingleLiveEvent<ApiError>()

    val dependents = MutableLiveData<List<Dependent>>()
    val deleteSuccess = MutableLiveData<Unit>()

    /** Pull-to-refresh: fetches the list again. */
    fun refresh() = fetchDependents()

    /** Asks for the dependent's removal, as requestDependent does. */
    suspend fun deleteDependent(dependentId: String) = requestDependent(dependentId)

    sealed class UiState {
        object Loading : UiState()
        object Idle : UiState()
    }

    fun fetchDependents() {
        viewModelScope.launch(Dispatchers.IO) {
            // If Loading and Idle are both posted before the main thread runs, LiveData delivers
            // only the last one, so a fast call may never show Loading.
            uiState.postValue(UiState.Loading)
            val result = repository.getDependents()
            // Idle is posted before the result is checked, so it arrives on success and on error
            // alike.
            uiState.postValue(UiState.Idle)
            when (result) {
                is ApiResult.Success -> {
                    dependents.postValue(result.data)
                }

                is ApiResult.Error -> {
                    // The error handler offers a retry that fetches the list again
                    messageEvent.postValue(result.exception.apply {
                        retryable = false
                        onRetry = { fetchDependents() }
                    })
                }
            }
        }
    }

    /**
     * Picks no dispatcher of its own, so the network call runs on whatever context the calling
     * coroutine uses.
     */
    suspend fun requestDependent(dependentId: String) {
        uiState.postValue(UiState.Loading)
        val result = repository.deleteDependent(dependentId)
        uiState.postValue(UiState.Idle)
        when (result) {
            is ApiResult.Success -> {
                deleteSuccess.postValue(Unit)
            }

            is ApiResult.Error -> {
                messageEvent.postValue(result.exception)
            }

        }
    }
}
