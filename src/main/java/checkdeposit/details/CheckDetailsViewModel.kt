/*
 * Loads one check deposit's details on a background coroutine and reports progress and outcome
 * through LiveData. fetchCheckDetails posts Loading, calls ApiService, posts Idle, then posts
 * either the details or the error with a retry attached.
 */
package checkdeposit.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import com.pelnora.melvovan.data.model.CheckDetails
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import melvovan.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckDetailsViewModel(
    val repository: ApiService
) : ViewModel() {

    /**
     * Must be assigned before fetchCheckDetails runs, since the request passes it unchanged to
     * getCheckDetails.
     */
    var checkDepositId: String = ""

    private val mutableState = MutableLiveData<CheckDetailsState>(CheckDetailsState.Idle)
    val state: MutableLiveData<CheckDetailsState> = mutableState

    val checkDetails = SingleLiveEvent<CheckDetails>()
    val message = SingleLiveEvent<String>()
    val exception = SingleLiveEvent<ApiError>()
    val loading = SingleLiveEvent<Boolean>()

    sealed class CheckDetailsState {
        object Idle : CheckDetailsState()
        object Loading : CheckDetailsState()
    }

    fun fetchCheckDetails() {
        // The block runs on Dispatchers.IO, so every update uses postValue; Idle is posted before
        // the outcome event, so observers see loading end on success and on failure alike.
        val block: suspend CoroutineScope.() -> Unit = {
            mutableState.postValue(CheckDetailsState.Loading)
            val result = repository.getCheckDetails(checkDepositId)
            mutableState.postValue(CheckDetailsState.Idle)
            when (result) {
                is ApiResult.Success -> {
                    checkDetails.postValue(result.data)
                }
                is ApiResult.Error -> {
                    // Every failure is marked not to be shown as a dialog and given a retry that
                    // calls fetchCheckDetails again with whatever checkDepositId holds at that
                    // time.
                    result.exception.showAsDialog = false
                    result.exception.retry = CheckDetailsRetryAction(this@CheckDetailsViewModel)
                    exception.postValue(result.exception)
                }
            }
        }
        // Starts the request in the view model's scope
        viewModelScope.launch(Dispatchers.IO, block = block)
    }
}
