package app.dispute

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.DisputeReason
import com.pelnora.melvovan.utils.Constants

class DisputeViewModel(
    val repository: ApiService
) : ViewModel() {
    /**
     * Starts Idle so nothing shows as loading before loadReasons runs.
     */
    val stepState = MutableLiveData<Constants.LoadingState>(Constants.LoadingState.Idle)
    /**
     * Read-only view of stepState; loadReasons writes stepState directly.
     */
    val stepStateView: LiveData<Constants.LoadingState> = stepState
    val errorEvents = SingleLiveEvent<ApiError>()
    val reasons = SingleLiveEvent<List<DisputeReason>>()

}
