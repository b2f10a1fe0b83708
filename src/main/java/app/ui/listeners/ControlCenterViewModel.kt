/*
 * Holds the control-center screen's state and the load that fills it. Each LiveData field carries
 * one kind of update, matching the argument types of this package's observers: UI state for the
 * progress dialog, the loaded model, errors, a failed toggle's reverted value with its error, and
 * string resource ids. loadControlCenter posts Loading, fetches, posts Idle, then posts the data
 * or the error.
 */
package app.ui.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import melvovan.api.ApiResult
import com.pelnora.melvovan.data.model.ControlCenter
import storage.PreferenceStore

class ControlCenterViewModel(
    val repository: ApiService,
    val preferences: PreferenceStore,
) : ViewModel() {

    /**
     * There are only two states: Loading shows the progress dialog and Idle dismisses it.
     */
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
    }

    val uiState = MutableLiveData<UiState>(UiState.Idle)
    /**
     * This is a read-only view of uiState; writers such as TransactionToggleListener post to
     * uiState directly.
     */
    val uiStateView: LiveData<UiState> = uiState

    val errorEvent = SingleLiveEvent<ApiError>()
    val toggleResult = SingleLiveEvent<Pair<Boolean, ApiError>>()
    val controlCenter = SingleLiveEvent<ControlCenter>()
    val messageId = SingleLiveEvent<Int>()

    /** The same store, under the name the activity reads. */
    val userPreferences: PreferenceStore get() = preferences

    /**
     * Loads the card/account controls; called off the main thread, so LiveData is posted.
     */
    suspend fun loadControlCenter() {
        uiState.postValue(UiState.Loading)
        val result = repository.getControlCenter()
        // Idle is posted before the result is dispatched, so the progress dialog closes on success
        // and on error alike.
        uiState.postValue(UiState.Idle)
        when (result) {
            is ApiResult.Success -> controlCenter.postValue(result.data)
            is ApiResult.Error -> errorEvent.postValue(result.exception)
        }
    }
}
