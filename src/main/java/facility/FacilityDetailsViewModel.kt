/*
 * Loads facility or agency details off the main thread and publishes the outcome in three ways: a
 * Ready or Loading state for the progress UI, a one-shot details event on success, and a one-shot
 * error event on failure. facilityType chooses which endpoint is called and must be set before
 * fetchDetails.
 */
package facility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import melvovan.api.ApiResult
import com.pelnora.melvovan.data.model.FacilityOrAgencyDetails
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import app.api.ApiService

class FacilityDetailsViewModel(
    val repository: ApiService
) : ViewModel() {
    val state = MutableLiveData<ViewState>(ViewState.Ready)
    val stateView: MutableLiveData<ViewState>
        get() = state

    val details = SingleLiveEvent<FacilityOrAgencyDetails>()
    val errorEvent = SingleLiveEvent<ApiError>()

    sealed class ViewState {
        object Ready : ViewState()
        object Loading : ViewState()

        /** Both are true only while a load runs. */
        val showProgress: Boolean get() = this is Loading
        val isLoading: Boolean get() = this is Loading
    }

    var facilityType: String = "type_facility"

    fun fetchDetails() {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                // Loading is posted before the request and Ready right after it returns. So the
                // state is already back to Ready before the details or error event is posted.
                state.postValue(ViewState.Loading)
                val response =
                    if (facilityType == "type_agency") repository.getAgencyDetails()
                    else repository.getFacilityDetails()
                state.postValue(ViewState.Ready)
                when (response) {
                    is ApiResult.Success -> details.postValue(response.data)
                    is ApiResult.Error -> {
                        // Clearing showDialog sends the error down ErrorStateObserver's onFailure
                        // path. The retry runs the whole fetch again, posting Loading once more.
                        response.exception.showDialog = false
                        response.exception.retry = {
                            fetchDetails()
                        }
                        errorEvent.postValue(response.exception)
                    }
                }
        }
    }
}
