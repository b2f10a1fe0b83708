/*
 * Runs the debit card screen's network calls on the IO dispatcher and reports results through
 * LiveData. Each action posts a busy UiState to stateLive, awaits one ApiService call, and then
 * posts DebitCardLoadingHidden. It then sends success to cardLive or messageLive and errors to
 * retryEvents. On error the ApiError gets an onRetry lambda that reruns the same action with the
 * same arguments, so an observer can retry without knowing which action failed. The expansion and
 * limit flags are plain vars that the view reads and writes.
 */
package app.banking.debitcard

import melvovan.api.ApiResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.DebitCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import debitcard.DebitCardViewModel.DebitCardUiState

class DebitCardDetailsViewModel(val repository: ApiService) : ViewModel() {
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
     * This starts in the hidden state, so an observer that attaches before any call sees no
     * loader; state is the same object under a second name.
     */
    val stateLive = MutableLiveData<DebitCardUiState>(DebitCardUiState.DebitCardLoadingHidden)
    val state: MutableLiveData<DebitCardUiState> = stateLive

    /**
     * cardLive carries a card that has loaded, messageLive carries the server's message after a
     * change, and retryEvents carries the ApiError of a failed call.
     */
    val cardLive = SingleLiveEvent<DebitCard>()
    val messageLive = SingleLiveEvent<String>()
    val retryEvents = SingleLiveEvent<ApiError>()

    /** The screen's expanded sections and shown limits, kept here so they outlive its views. */
    var isDailyTransactionsExpanded = false
    var isCashWithdrawalExpanded = false
    var isCardExpanded = false
    var showFullDetails = false
    var showDailyLimit = false
    var showCashLimit = false
    /** Set once a cash withdrawal limit has been saved. */
    var limitUpdated = false

    /** Loads the card again, e.g. after a change the success dialog confirmed. */
    fun retry() = loadCard()

    /** Turns one card control (international transactions, ATM withdrawals) on or off. */
    fun updateCardControl(control: String, enabled: Boolean) {
        // postValue is used throughout because this block runs off the main thread, where
        // LiveData's setValue would throw.
        viewModelScope.launch(Dispatchers.IO) {
            stateLive.postValue(DebitCardUiState.DebitCardProgressShown)
            // Each call sends a single-entry map keyed by control, so it changes only that one
            // control.
            val result = repository.updateCardControls(mapOf(control to enabled))
            // Loading is hidden before the result is examined, so it clears on both success and
            // error.
            stateLive.postValue(DebitCardUiState.DebitCardLoadingHidden)
            when (result) {
                is ApiResult.Success -> messageLive.postValue(result.data.message)
                is ApiResult.Error -> {
                    // The lambda captures control and enabled, so a retry repeats the exact same
                    // request.
                    result.exception.onRetry = { updateCardControl(control, enabled) }
                    retryEvents.postValue(result.exception)
                }
            }
        }
    }

    fun loadCard() {
        viewModelScope.launch(Dispatchers.IO) {
            stateLive.postValue(DebitCardUiState.DebitCardErrorShown)
            val result = repository.getDebitCard()
            stateLive.postValue(DebitCardUiState.DebitCardLoadingHidden)
            when (result) {
                is ApiResult.Success -> {
                    cardLive.postValue(result.data)
                }
                is ApiResult.Error -> {
                    val it = result.exception
                    // Only loadCard sets showRetry to false on error; the other actions leave it
                    // as the ApiError arrived.
                    it.showRetry = false
                    it.onRetry = { loadCard() }
                    retryEvents.postValue(it)
                }
            }
        }
    }

    fun updateStatus(status: String) {
        viewModelScope.launch(Dispatchers.IO) {
            stateLive.postValue(DebitCardUiState.DebitCardProgressShown)
            // The status string is sent as given; disableCard below uses the same call with
            // "TERMINATED".
            val result = repository.updateCardStatus(status)
            stateLive.postValue(DebitCardUiState.DebitCardLoadingHidden)
            when (result) {
                is ApiResult.Success -> {
                    messageLive.postValue(result.data.message)
                }
                is ApiResult.Error -> {
                    result.exception.onRetry = { updateStatus(status) }
                    retryEvents.postValue(result.exception)
                }
            }
        }
    }

    fun enableCard() {
        viewModelScope.launch(Dispatchers.IO) {
            stateLive.postValue(DebitCardUiState.DebitCardSubmitDisabled)
            // Enabling goes through setStatus(true) rather than updateCardStatus, unlike
            // updateStatus and disableCard.
            val result = repository.setStatus(true)
            stateLive.postValue(DebitCardUiState.DebitCardLoadingHidden)
            when (result) {
                is ApiResult.Success -> {
                    messageLive.postValue(result.data.message)
                }
                is ApiResult.Error -> {
                    result.exception.onRetry = { enableCard() }
                    retryEvents.postValue(result.exception)
                }
            }
        }
    }

    fun disableCard() {
        viewModelScope.launch(Dispatchers.IO) {
            stateLive.postValue(DebitCardUiState.DebitCardProgressShown)
            // Disabling sends the fixed status "TERMINATED" through the same endpoint as
            // updateStatus.
            val result = repository.updateCardStatus("TERMINATED")
            stateLive.postValue(DebitCardUiState.DebitCardLoadingHidden)
            when (result) {
                is ApiResult.Success -> {
                    messageLive.postValue(result.data.message)
                }
                is ApiResult.Error -> {
                    result.exception.onRetry = { disableCard() }
                    retryEvents.postValue(result.exception)
                }
            }
        }
    }

}
