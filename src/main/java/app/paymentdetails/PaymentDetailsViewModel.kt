/*
 * Loads one payment's details and publishes the outcome through LiveData. Callers set paymentId
 * before calling loadPaymentDetails or refresh; while it is null, a load does nothing. Each load
 * posts Loading, calls the API on Dispatchers.IO, posts Loaded, then emits the details or an
 * ApiError as a one-shot event.
 */
package app.paymentdetails

import melvovan.api.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.PaymentDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentDetailsViewModel(private val repository: ApiService) : ViewModel() {

    sealed class PaymentDetailsState {
        object Loading : PaymentDetailsState()
        object Loaded : PaymentDetailsState()
    }

    /**
     * It starts as Loaded, so observers show no loading indicator until a load runs.
     */
    private val stateLiveData = MutableLiveData<PaymentDetailsState>(PaymentDetailsState.Loaded)
    val state: LiveData<PaymentDetailsState> = stateLiveData

    val paymentDetails = SingleLiveEvent<PaymentDetails>()
    val errorEvent = SingleLiveEvent<ApiError>()

    var paymentId: String? = null

    /** Pull-to-refresh: loads the same payment again. */
    fun refresh() = loadPaymentDetails()

    fun loadPaymentDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            val id = paymentId ?: return@launch
            // postValue is needed because this coroutine runs off the main thread.
            stateLiveData.postValue(PaymentDetailsState.Loading)
            val res = repository.getPaymentDetails(id)
            // Loaded is posted as soon as the call returns, before either result event, whether
            // the call succeeded or failed.
            stateLiveData.postValue(PaymentDetailsState.Loaded)

            when (res) {
                is ApiResult.Success -> paymentDetails.postValue(res.data)
                is ApiResult.Error -> {
                    res.exception.retryable = false
                    // Retrying from the error UI reloads the same payment.
                    res.exception.onRetry = { loadPaymentDetails() }
                    errorEvent.postValue(res.exception)
                }
            }
        }
    }
}
