/*
 * Loads one bank transaction's details through ApiService on the IO dispatcher and hands the
 * outcome to observers as LiveData. transactionId must be set before loadTransactionDetails or
 * refresh runs. Each load posts Loading, then Idle, then either the details or an ApiError whose
 * retry reruns the same load.
 */
package app.bankdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult as Result
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.BankTransactionDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BankDetailsViewModel(
    @Suppress("PropertyName")
    private val repository: ApiService,
) : ViewModel() {

    /**
     * Read when each load starts, so changing it redirects later loads and retries.
     */
    var transactionId = ""

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
    }

    private val uiState = MutableLiveData<UiState>(UiState.Idle)
    val uiStateView = uiState

    val transactionDetails = SingleLiveEvent<BankTransactionDetails>()
    val error = SingleLiveEvent<ApiError>()

    /** Pull-to-refresh reloads the same transaction. */
    fun refresh() = loadTransactionDetails()

    fun loadTransactionDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            uiState.postValue(UiState.Loading)
            when (val result = repository.getBankTransactionDetails(transactionId)) {
                is Result.Success -> {
                    uiState.postValue(UiState.Idle)
                    transactionDetails.postValue(result.data)
                }
                is Result.Error -> {
                    uiState.postValue(UiState.Idle)
                    result.exception.apply {
                        isRetryable = false
                        // The retry callback reads transactionId again when it runs, not the value
                        // it had at the failure.
                        retry = {
                            loadTransactionDetails()
                        }
                    }
                    error.postValue(result.exception)
                }
            }
        }
    }
}
