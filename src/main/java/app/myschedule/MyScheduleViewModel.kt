/*
 * Loads a month's schedule calendar, and the shifts for a list of ids, from the API service.
 * Results, busy flags and errors are published through LiveData streams the screen observes. Each
 * load posts its busy state before the request, clears it after, then posts either the data or the
 * error. On error the exception gets a retry action that reruns the same load with the same
 * arguments.
 */
package app.myschedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import melvovan.api.ApiResult
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.MyScheduleCalendarMonth
import com.pelnora.melvovan.data.model.MyScheduleShift

class MyScheduleViewModel(
    private val repository: ApiService
) : ViewModel() {

    val calendarMonthState: SingleLiveEvent<MyScheduleCalendarMonth> =
        SingleLiveEvent<MyScheduleCalendarMonth>()
    private val uiState: MutableLiveData<UiState> = MutableLiveData<UiState>()
    val uiStateLive: MutableLiveData<UiState> = uiState
    val loadingState: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val shiftsState: SingleLiveEvent<List<MyScheduleShift>> =
        SingleLiveEvent<List<MyScheduleShift>>()
    val messageEvent: SingleLiveEvent<ApiError> = SingleLiveEvent<ApiError>()

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
    }

    /**
     * Uses postValue throughout, so it can run off the main thread, as the retry actions do on the
     * IO dispatcher.
     */
    suspend fun loadCalendarMonth(month: Int, year: Int) {
        uiState.postValue(UiState.Loading)
        val result = repository.getScheduleCalendarMonth(month, year)
        // Idle is posted before the result is examined, so it is reached for success and error
        // alike.
        uiState.postValue(UiState.Idle)
        when (result) {
            is ApiResult.Success -> {
                calendarMonthState.postValue(result.data)
            }
            is ApiResult.Error -> {
                result.exception.retry = RetryLoadCalendarMonthAction(this, month, year)
                messageEvent.postValue(result.exception)
            }
        }
    }

    suspend fun loadShifts(ids: List<String>) {
        // Uses loadingState rather than uiState, so shift loading is signalled separately from
        // calendar loading.
        loadingState.postValue(true)
        val result = repository.getMyScheduleShifts(ids)
        loadingState.postValue(false)
        when (result) {
            is ApiResult.Success -> {
                shiftsState.postValue(result.data)
            }
            is ApiResult.Error -> {
                result.exception.retry = RetryLoadShiftsAction(this, ids)
                messageEvent.postValue(result.exception)
            }
        }
    }
}
