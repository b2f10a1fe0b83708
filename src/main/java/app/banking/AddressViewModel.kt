/*
 * Fetches the address from the repository on an IO coroutine. It posts Loading and then Idle to a
 * LiveData state, then emits the address or the failure as a one-shot event. A failure carries a
 * retry callback that runs the same fetch again.
 */
package app.banking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import melvovan.api.ApiResult
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.CompleteAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressViewModel(val repository: ApiService) : ViewModel() {

    val mutableState: MutableLiveData<ViewState> = MutableLiveData(ViewState.Idle)
    /**
     * Same object as mutableState, so observers of either see every posted value.
     */
    val state: MutableLiveData<ViewState> = mutableState

    val addressEvent = SingleLiveEvent<CompleteAddress>()
    val messageEvent = SingleLiveEvent<String>()
    val failureEvent = SingleLiveEvent<ApiError>()

    fun fetchAddress() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.postValue(ViewState.Loading)
            val result = repository.getAddress()
            // Idle is posted before the outcome, so the loading state clears on success and on
            // error alike.
            mutableState.postValue(ViewState.Idle)
            when (result) {
                is ApiResult.Success -> addressEvent.postValue(result.data)
                is ApiResult.Error -> {
                    // Lets the error view retry the request.
                    result.error.retry = { fetchAddress() }
                    failureEvent.postValue(result.error)
                }
            }
        }
    }

    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
    }

}
