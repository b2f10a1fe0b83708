package app.dispute

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.DisputeReason

class DisputeViewModel(
    val repository: ApiService
) : ViewModel() {
    /**
     * Starts Idle so nothing shows as loading before loadReasons runs.
     */
    val stepState = MutableLiveData<LoadingState>(LoadingState.Idle)
    /**
     * Read-only view of stepState; loadReasons writes stepState directly.
     */
    val stepStateView: LiveData<LoadingState> = stepState
    val errorEvents = SingleLiveEvent<ApiError>()
    val reasons = SingleLiveEvent<List<DisputeReason>>()

    /** Loads the reasons, as the refresh listener calls it. */
    suspend fun loadReasons() = app.dispute.loadReasons(this)

    sealed class LoadingState {
        object Idle : LoadingState()
        object Loading : LoadingState()
    }
}
