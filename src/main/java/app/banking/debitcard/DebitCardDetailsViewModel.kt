package app.banking.debitcard

import melvovan.api.Result2 as ApiResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.DebitCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each action sets a busy state before its request and Idle afterwards. Results go out as
 * messageLive on success or retryEvents on failure.
 */
class DebitCardDetailsViewModel(private val repository: ApiService) : ViewModel() {
    private var isRetrying: Boolean = false
    var isLoaded: Boolean = false

    sealed class ViewState {
        object Initial : ViewState()
        object Loading : ViewState()
        object Failed : ViewState()
        object Disabling : ViewState()
        object Updating : ViewState()
        object Idle : ViewState()
    }

    /**
     * Starts as Idle, not Initial, so observers see no busy state before the first request.
     */
    private val stateLive = MutableLiveData<ViewState>(ViewState.Idle)
    val state: MutableLiveData<ViewState> = stateLive

    private val cardLive = SingleLiveEvent<DebitCard>()
    val messageLive = SingleLiveEvent<String>()
    val retryEvents = SingleLiveEvent<ApiError>()

    fun loadCard() {
        viewModelScope.launch(Dispatchers.IO) {
            stateLive.value = ViewState.Loading
            val result = repository.getDebitCard()
            // Idle is set before the result is inspected, so the busy state ends on both success
            // and error.
            stateLive.value = ViewState.Idle
            when (result) {
                is ApiResult.Success -> {
                    cardLive.value = result.data
                }
                is ApiResult.Error -> {
                    val it = result.exception
                    // Only loadCard hides the retry option. The other actions leave showRetry as
                    // the error arrived.
                    it.showRetry = false
                    // Retrying calls loadCard again, which launches a fresh coroutine and repeats
                    // the Loading/Idle cycle.
                    it.onRetry = { loadCard() }
                    retryEvents.value = it
                }
            }
        }
    }

    fun updateStatus(status: String) {
        viewModelScope.launch(Dispatchers.IO) {
            stateLive.value = ViewState.Updating
            val result = repository.resendCode(status)
            stateLive.value = ViewState.Idle
            when (result) {
                is ApiResult.Success -> {
                    messageLive.value = result.data.message
                }
                is ApiResult.Error -> {
                    // The lambda captures status, so a retry resends the same value.
                    result.exception.onRetry = { updateStatus(status) }
                    retryEvents.value = result.exception
                }
            }
        }
    }

    fun enableCard() {
        viewModelScope.launch(Dispatchers.IO) {
            stateLive.value = ViewState.Disabling
            val result = repository.setStatus(true)
            stateLive.value = ViewState.Idle
            when (result) {
                is ApiResult.Success -> {
                    messageLive.value = result.data.message
                }
                is ApiResult.Error -> {
                    result.exception.onRetry = { enableCard() }
                    retryEvents.value = result.exception
                }
            }
        }
    }

    fun disableCard() {
        viewModelScope.launch(Dispatchers.IO) {
            stateLive.value = ViewState.Updating
            val result = repository.resendCode("TERMINATED")
            stateLive.value = ViewState.Idle
            when (result) {
                is ApiResult.Success -> {
                    messageLive.value = result.data.message
                }
                is ApiResult.Error -> {
                    result.exception.onRetry = { disableCard() }
                    retryEvents.value = result.exception
                }
            }
        }
    }

}
