/*
 * Backs the punch and shift request screens with LiveData that the views observe. For the paged
 * list, setPagingRequest pushes a source into pagingRequest, and switchMap builds a new repository
 * stream from it using the current type and filterDate. The detail and option loads each start two
 * repository calls at once on Dispatchers.IO and post Loading, then Loaded, to uiState. A failure
 * goes to pendingDialog with a retry lambda that repeats the same load. The date and time picker
 * callbacks turn the picked values into strings and triples, and the properties near the end give
 * other names to the same fields.
 */
package app.listeners4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.api.ApiService
import app.history.CymeVioShiftSource
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import melvovan.api.ApiResult as Result
import com.pelnora.melvovan.data.model.CymeVioHistory
import com.pelnora.melvovan.data.model.CymeVioShift
import com.pelnora.melvovan.data.model.Supervisor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import cymevio.EmptyShift
import cymevio.CymeVioListItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CymeVioViewModel(val repository: ApiService) : ViewModel() {

    /**
     * lateinit: the pagedItems switchMap and the punchType getter both read it, so reading it
     * before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var type: String
    /**
     * Stays null until onDateSelected runs with pendingDateSelection set, and is passed unchanged
     * to getCymeVioShifts.
     */
    var filterDate: String? = null

    private val pagingRequest = MutableLiveData<CymeVioShiftSource>()
    /**
     * type and filterDate are read only when a new source arrives, so changing them later has no
     * effect until setPagingRequest is called again; the earlier stream is dropped.
     */
    val pagedItems = pagingRequest.switchMap { source ->
        repository.getCymeVioShifts(source, type, filterDate).cachedIn(viewModelScope).asLiveData()
    }

    fun setPagingRequest(source: CymeVioShiftSource) {
        // Uses setValue rather than postValue, so it must be called on the main thread.
        pagingRequest.value = source
    }

    sealed class ViewState {
        object Loading : ViewState()
        object Loaded : ViewState()
    }

    /**
     * Starts as Loaded, so an observer sees no spinner before the first request.
     */
    private val mutableUiState = MutableLiveData<ViewState>(ViewState.Loaded)
    val uiState: LiveData<ViewState> = mutableUiState

    val pendingDialog = SingleLiveEvent<ApiError>()

    val dateLabel = MutableLiveData<String>()

    /**
     * When true, the next onDateSelected sets filterDate, posts refreshEvent and then clears this
     * flag.
     */
    var pendingDateSelection = false
    /**
     * punchOutTime delegates to this field, so writing either one changes both.
     */
    var birthDate: Date? = null
    var selectedDate: Date? = null
    val startTriple = MutableLiveData<Triple<Int, Int, Boolean>>()
    val endTriple = MutableLiveData<Triple<Int, Int, Boolean>>()
    val datePickerVisible = MutableLiveData(false)
    val belteRaShifts = MutableLiveData<List<CymeVioListItem>>()
    val supervisors = MutableLiveData<List<Supervisor>>()
    /**
     * Set only by onDateSelected, in "d MMM yyyy" format.
     */
    lateinit var formattedDate: String
    var selectedTime: String? = null
    var isSelected: Boolean = false
    val startChecked = MutableLiveData(false)
    val endChecked = MutableLiveData(false)
    var startTime: String? = null
    var endTime: String? = null
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Set to (true, true) after a start date is picked and to (true, false) after an end date.
     */
    val startEndEnabled = MutableLiveData(Pair(false, false))
    val loadingState = MutableLiveData<Boolean>()
    val cymeVioResult = MutableLiveData<Pair<CymeVioShift?, CymeVioHistory?>>()
    val refreshEvent: MutableLiveData<Unit> = MutableLiveData<Unit>()

    fun loadPunchDetails(punchId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.postValue(ViewState.Loading)
            val shiftDeferred = async(Dispatchers.IO) { repository.getCymeVioShift(punchId) }
            val historyDeferred = async(Dispatchers.IO) { repository.getCymeVioHistory(punchId) }

            // Both requests are already running, so the wait lasts about as long as the slower
            // one.
            val results = awaitAll(shiftDeferred, historyDeferred)
            val shiftResult = results[0]
            val historyResult = results[1]

            // Posted before the result checks, so the spinner stops on both success and error.
            mutableUiState.postValue(ViewState.Loaded)

            // If both calls fail, first() picks the shift error because it comes first in the
            // list. If only history fails, its error is shown.
            if (shiftResult is Result.Error || historyResult is Result.Error) {
                val error = listOf(shiftResult, historyResult)
                    .filterIsInstance<Result.Error>()
                    .first()

                val apiError = error.exception
                apiError.isRetryable = false
                // The retry runs the whole load again with the same punchId, so both calls are
                // repeated.
                apiError.onRetry = { loadPunchDetails(punchId) }
                pendingDialog.postValue(error.exception)
            } else if (shiftResult is Result.Success && historyResult is Result.Success) {
                // as? yields null when the data is not the expected type, so either side of the
                // pair can be null.
                val shift = shiftResult.data as? CymeVioShift
                val history = historyResult.data as? CymeVioHistory
                cymeVioResult.postValue(Pair(shift, history))
            }
        }
    }

    fun loadBelteRaShifts(startDate: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.postValue(ViewState.Loading)
            val cymeVioDeferred = async(Dispatchers.IO) { repository.getOptions(startDate) }
            val belteRaDeferred = async(Dispatchers.IO) { repository.getBelteRaShift(startDate) }

            // Both requests were started above, so awaiting them one after the other does not make
            // them run in sequence.
            val cymeVioResult = cymeVioDeferred.await()
            val belteRaResult = belteRaDeferred.await()

            mutableUiState.postValue(ViewState.Loaded)

            if (cymeVioResult is Result.Success && belteRaResult is Result.Success) {
                val belteRa = belteRaResult.data
                // With availability on, EmptyShift is added at the end. For example, 3 options
                // give 4 items with EmptyShift last.
                if (belteRa.belteRaAvailability) {
                    val combined = mutableListOf<CymeVioListItem>()
                    combined.addAll(cymeVioResult.data as Collection<CymeVioListItem>)
                    combined.add(EmptyShift)
                    belteRaShifts.postValue(combined)
                } else {
                    belteRaShifts.postValue(cymeVioResult.data as List<CymeVioListItem>)
                }
            } else if (cymeVioResult is Result.Error) {
                val apiError = cymeVioResult.exception
                apiError.isRetryable = false
                apiError.onRetry = { loadBelteRaShifts(startDate) }
                pendingDialog.postValue(cymeVioResult.exception)
            } else if (belteRaResult is Result.Error) {
                val apiError = belteRaResult.exception
                apiError.isRetryable = false
                apiError.onRetry = { loadBelteRaShifts(startDate) }
                pendingDialog.postValue(belteRaResult.exception)
            }
        }
    }

    /**
     * dateMillis is treated as a UTC midnight. In a zone at -5h that instant is 19:00 local on the
     * day before, and adding one day moves it to 19:00 on the picked day. rawOffset leaves out
     * daylight saving.
     */
    fun onDateSelected(dateMillis: Long, loadPunches: Boolean) {
        val utcDate = Date(dateMillis)

        val timeZone = TimeZone.getDefault()
        val offsetMillis = timeZone.rawOffset

        // Move the date one day forward only when the device zone's raw offset is behind UTC
        if (offsetMillis < 0) {
            val cal = Calendar.getInstance(timeZone)
            cal.time = utcDate
            cal.add(Calendar.DATE, 1)
            // Changes utcDate in place, so every format call below sees the shifted day.
            utcDate.time = cal.timeInMillis

        }
        selectedDate = utcDate
        val apiFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        dateLabel.postValue(apiFormat.format(utcDate))
        // loadBelteRaShifts receives the day as "yyyy-MM-dd".
        if (loadPunches) {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            loadBelteRaShifts(date.format(utcDate))
        }

        if (pendingDateSelection) {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            filterDate = format.format(utcDate)
            refreshEvent.postValue(Unit)
            pendingDateSelection = false
        }
        val formatDate = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        formattedDate = formatDate.format(utcDate)
        // The picker is hidden last, after all fields above are updated.
        datePickerVisible.postValue(false)
    }

    /**
     * Uses the same one-day shift as onDateSelected, then stores the day as "yyyy-MM-dd" in
     * startDate or endDate.
     */
    fun onDateRangeSelected(dateMillis: Long, isStartDate: Boolean) {
        val utcDate = Date(dateMillis)

        val timeZone = TimeZone.getDefault()
        val offsetMillis = timeZone.rawOffset

        // Move the date one day forward only when the device zone's raw offset is behind UTC
        if (offsetMillis < 0) {
            val cal = Calendar.getInstance(timeZone)
            cal.time = utcDate
            cal.add(Calendar.DATE, 1)
            utcDate.time = cal.timeInMillis
        }

        if (isStartDate){
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            startDate = date.format(utcDate)
            startEndEnabled.postValue(Pair(true, true))
        } else {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            endDate = date.format(utcDate)
            startEndEnabled.postValue(Pair(true, false))
        }
    }

    /**
     * Reads fixed positions, so input must look like "09:30 PM": that gives (9, 30, false). Input
     * shorter than 8 characters throws StringIndexOutOfBoundsException, and non-digits throw
     * NumberFormatException.
     */
    fun onTimingsSelected(timings: String, isStartTime: Boolean) {
        val hour = timings.substring(0, 2).toInt()
        val minute = timings.substring(3, 5).toInt()

        val time = timings.substring(6, 8).lowercase()
        // Any suffix other than "am", in any case, counts as PM.
        val isAm = time == "am"
        val timeTriple = Triple(hour, minute, isAm)
        if (isStartTime) {
            startTriple.postValue(timeTriple)
        } else {
            endTriple.postValue(timeTriple)
        }
    }

    /** The list's status filter (type), under the name the lists set it by. */
    var punchType: String
        get() = type
        set(value) { type = value }

    /** The day a new request is for; "add punch" on a list opens the create screen with it. */
    var punchDate: String = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date())

    /** The scheduled end of the shift picked for a new request. */
    var punchOutTime: Date? by ::birthDate

    /** The days picked for the clock-in and clock-out ("yyyy-MM-dd"), i.e. startDate and endDate. */
    var clockInDate: String?
        get() = startDate
        set(value) { startDate = value }

    /**
     * Reads and writes endDate.
     */
    var clockOutDate: String?
        get() = endDate
        set(value) { endDate = value }

    /** The full clock-in and clock-out ("yyyy-MM-dd HH:mm:ss") the request sends. */
    val clockedTnDateTime: String get() = startTime.orEmpty()

    /**
     * A null endTime reads as an empty string.
     */
    val clockedOutDateTime: String get() = endTime.orEmpty()

    /** The details' load state, as the request-details coroutines set it. */
    val viewState: MutableLiveData<ViewState> get() = mutableUiState

    /**
     * Sends the new request (submitPunch) for the picked day with the chosen supervisor and the
     * notes as its reason. LiveData is set on the main thread.
     */
    fun saveRequest(supervisor: String, remarks: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Passes the view model itself, with startDate, and puts remarks before supervisor,
            // the reverse of this method's parameter order.
            submitPunch(this@CymeVioViewModel, startDate.orEmpty(), remarks, supervisor)
        }
    }

    /** Reminds the approvers of a pending request (confirmCode); endChecked shows it is sending. */
    fun processRequest(punchId: String) {
        // Passes the view model itself together with the punchId.
        viewModelScope.launch(Dispatchers.Main) { confirmCode(this@CymeVioViewModel, punchId) }
    }
}
