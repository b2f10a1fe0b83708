/*
 * Holds the observable state for a transaction-details screen and runs one request through
 * ApiService, calling markAsRead with the current transactionId. fetchDetails raises loading
 * around the call and then publishes the outcome. On success the result's message goes out on
 * errorMessage. On failure the ApiError goes out on error, with a retry callback attached that
 * reruns the same fetch on viewModelScope.
 */
package ach.transactiondetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import melvovan.api.ApiResult as Result
import com.pelnora.melvovan.data.model.ACHTransactionDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionDetailsViewModel(
    val repository: ApiService
): ViewModel() {

    /**
     * Read each time fetchDetails runs, including on retry, so a retry uses whatever id is set at
     * that moment.
     */
    var transactionId: String = ""
    /**
     * Starts as IdleState. The mutable holder is written by FetchTransactionDetails; screens
     * observe the read-only LiveData.
     */
    val mutableState = MutableLiveData<ViewState>(ViewState.IdleState)
    val state: LiveData<ViewState> = mutableState
    val details = SingleLiveEvent<ACHTransactionDetails>()
    val errorMessage = SingleLiveEvent<String>()
    val error = SingleLiveEvent<ApiError>()
    val loading = SingleLiveEvent<Boolean>()

    suspend fun fetchDetails() {
        loading.value = true
        val result = repository.markAsRead(transactionId)
        // loading is cleared before the result is inspected, so it goes false on both success and
        // error.
        loading.value = false
        when(result) {
            is Result.Success -> {
                val result = result.data
                // On success only errorMessage is written. details and mutableState are not set by
                // this function.
                errorMessage.value = result.message
            }
            is Result.Error -> {
                // Lets the error dialog repeat the request
                result.exception.retry = {
                    viewModelScope.launch(Dispatchers.Main) { fetchDetails() }
                }
                error.value = result.exception
            }
        }
    }

    /**
     * Both states are singleton objects, so observers can tell them apart by identity.
     */
    sealed class ViewState {
        object IdleState: ViewState()
        object LoadedState: ViewState()
    }
}
