/*
 * Holds the state of the leave screens: the dates, half-day types, note and year the user picks,
 * and the LiveData the screens observe. Loads run in viewModelScope on the IO dispatcher and use
 * postValue. Each load posts Loading to a state field, calls the repository, posts Idle, and then
 * sends either the data or the error to its own event field. The cancel and details loads read
 * requestId, which must be set before they run.
 */
package app.pto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melvovan.api.ApiResult
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.DateTimeUtils
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.PTOBalance
import com.pelnora.melvovan.data.model.PTODetails
import com.pelnora.melvovan.data.model.PTOHistory
import com.pelnora.melvovan.data.model.Year
import storage.PreferenceStore
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class PtoViewModel(
        val repository: ApiService,
        val preferences: PreferenceStore
) : ViewModel() {

    val submitState = MutableLiveData<ViewState>(
            ViewState.Idle
    )
    val submitStateData: LiveData<ViewState> = submitState

    val cancelState = MutableLiveData<ViewState>(
            ViewState.Idle
    )
    val cancelStateData: LiveData<ViewState> = cancelState
    
    val detailsState = MutableLiveData<ViewState>(
            ViewState.Idle
    )
    val detailsStateData: LiveData<ViewState> = detailsState
    val balanceState = MutableLiveData<ViewState>(
            ViewState.Idle
    )
    val balanceStateData: LiveData<ViewState> = balanceState

    /**
     * These fields carry the results and errors of the loads; failure takes the errors of submit,
     * cancel and details.
     */
    val balance = SingleLiveEvent<PTOBalance>()
    val history = SingleLiveEvent<List<PTOHistory>>()

    val details = SingleLiveEvent<PTODetails>()

    val submitError = SingleLiveEvent<String>()
    val failure = SingleLiveEvent<ApiError>()
    val balanceError = SingleLiveEvent<ApiError>()
    val historyError = SingleLiveEvent<ApiError>()
    val cancelError= SingleLiveEvent<String>()

    val duration = SingleLiveEvent<String>()

    /**
     * Id of the selected request; cancelPto and loadDetails do nothing while it is null.
     */
    var requestId: String?=null

    /**
     * Both dates start as today and are kept as text in the d MMM yyyy pattern that getDateRange
     * and submitPto parse.
     */
    var startDate: String =
            SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date())
    var endDate: String = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date())
    /**
     * Starts at the current year, read from today's date as a four-digit number.
     */
    var year = Year(DateTimeUtils.formatDate(Date(), "yyyy").toInt())
    var note=""

    /**
     * Half-day types; FIRST_HALF or SECOND_HALF takes half a day off the duration.
     */
    var startType="FULL_DAY"
    var endType="FULL_DAY"

    /**
     * Counts inclusive calendar days between the dates and takes off 0.5 for each half-day end.
     * For example, the 1st to the 3rd gives 2 + 1 = 3 days, and with startType FIRST_HALF that
     * becomes 2.5, posted as "2.5 days".
     */
    fun updateDuration() {
        val dateRange = getDateRange()

        // DAYS.convert truncates to whole days, so the millisecond gap between the two parsed
        // dates is rounded down before the +1.
        var days = TimeUnit.DAYS.convert(
                dateRange.second.time - dateRange.first.time,
                TimeUnit.MILLISECONDS
        ) + 1f

        when (startType) {
            "FIRST_HALF", "SECOND_HALF" -> {
                days -= .5f
            }
        }

        when (endType) {
            "FIRST_HALF", "SECOND_HALF" -> {
                days -= .5f
            }
        }

        // The 0.# pattern drops a zero fraction, so 3.0 shows as "3 days".
        duration.postValue("${DecimalFormat("0.#").format(days)} days")

    }

    /**
     * A date that fails to parse falls back to the current moment.
     */
    fun getDateRange(): Pair<Date, Date> {
        val endCal =DateTimeUtils.parseDate(endDate, "d MMM yyyy")
        val end :Date=if(endCal==null)Date() else endCal
        val startCal =DateTimeUtils.parseDate(startDate, "d MMM yyyy")
        val start :Date=if(startCal==null)Date() else startCal

        return start to end
    }

    /** This view model itself, for the screens that read the activity's view model as a lazy value. */
    val value: PtoViewModel get() = this

    /** getDateRange() as start and end, the form the date pickers read it in. */
    val dateRange: DateRange @JvmName("dateRangeValue") get() = getDateRange().let { DateRange(it.first, it.second) }

    data class DateRange(val start: Date, val end: Date)

    /**
     * Reloads the balance on IO. Its loading shows on cancelState, as the pull-to-refresh load
     * does (app.pto.RefreshListener).
     */
    fun loadBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            cancelState.postValue(ViewState.Loading)
            val it = repository.getPtoBalance()
            cancelState.postValue(ViewState.Idle)
            when (it) {
                is ApiResult.Error -> balanceError.postValue(it.exception)
                is ApiResult.Success -> balance.postValue(it.data)
            }
        }
    }

    /**
     * The same load under another name.
     */
    fun fetchPtoBalance() = loadBalance()

    /** Reloads the history of the selected year on IO; its loading shows on detailsState. */
    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            detailsState.postValue(ViewState.Loading)
            val it = repository.getPtoHistory(year.year.toString())
            detailsState.postValue(ViewState.Idle)
            when (it) {
                is ApiResult.Error -> historyError.postValue(it.exception)
                is ApiResult.Success -> history.postValue(it.data)
            }
        }
    }

    /** Sends the leave request (submitPto); isDuration says whether the end date and type apply. */
    suspend fun submitPtoRequest(isDuration: Boolean) = submitPto(isDuration)

    sealed class ViewState {
        object Idle : ViewState()

        object Loading : ViewState()
    }
}
