/*
 * Holds the benefits screen state: a one-time fetch of opted benefits that reports a loading
 * status and error events, plus two paged streams, each driven by its own query LiveData. Posting
 * a value to optedPagingQuery or eligiblePagingQuery starts a new paging flow from the repository.
 * The benefits list fills only after fetchBenefits is called.
 */
package app.benefits

import melvovan.api.ApiResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.history.ConfigCache
import app.history.ConfigEntry
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.OptedBenefits
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.paging.cachedIn

class BenefitsViewModel(
    private val repository: ApiService
) : ViewModel() {

    sealed class Status2 {
        object Idle : Status2()
        object Loading : Status2()
    }

    private val _status = MutableLiveData<Status2>(Status2.Idle)
    /**
     * Exposes the same mutable object as _status, so observers see every posted status.
     */
    val status: MutableLiveData<Status2> = _status

    val benefits = MutableLiveData<List<OptedBenefits>>()

    val errorEvent = SingleLiveEvent<ApiError>()

    val optedPagingQuery = MutableLiveData<ConfigCache>()

    // Paged results cached in the view model scope, reloaded whenever the query changes
    val optedBenefitsPaged = optedPagingQuery.switchMap { request ->
        repository.getEligibleBenefits(request).cachedIn(viewModelScope)
            .asLiveData()
    }

    val eligiblePagingQuery = MutableLiveData<ConfigEntry>()

    val eligibleBenefitsPaged = eligiblePagingQuery.switchMap { request ->
        repository.getBenefitsHistory(request).cachedIn(viewModelScope)
            .asLiveData()
    }

    fun fetchBenefits() {

        // Runs on the IO dispatcher, so every update below uses postValue, because setValue called
        // off the main thread throws.
        viewModelScope.launch(Dispatchers.IO) {
            _status.postValue(Status2.Loading)

            when (val result = repository.getOptedBenefits()) {
                is ApiResult.Success -> {
                    // Status returns to Idle on both outcomes before the data or the error is
                    // delivered.
                    _status.postValue(Status2.Idle)
                    benefits.postValue(result.data)
                }
                is ApiResult.Error -> {

                    _status.postValue(Status2.Idle)

                    // The error is marked unhandled and given fetchBenefits as its retry, so an
                    // observer of errorEvent can rerun the same request.
                    result.exception.apply {
                        handled = false
                        retryAction = ::fetchBenefits
                    }.also {
                        errorEvent.postValue(it)
                    }
                }
            }
        }
    }
}
