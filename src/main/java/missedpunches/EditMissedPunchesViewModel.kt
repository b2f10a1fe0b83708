package missedpunches

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.Supervisor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melvovan.api.ApiResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The missed-punch editor: the request's clock-in and clock-out (a day picked, then a time), the
 * supervisor and the notes, sent back through ApiService.updateCymeVio.
 */
class EditMissedPunchesViewModel(val repository: ApiService) : ViewModel() {

    /** The request being edited. */
    var requestId: String = ""

    val supervisors = MutableLiveData<List<Supervisor>>()

    /** The latest clock-out the request allows (its recorded clock-out); the new clock-in must be before it. */
    var birthDate: Date? = null

    /** The days picked for the clock-in and clock-out ("yyyy-MM-dd"). */
    var clockInDate: String = ""
    var clockOutDate: String = ""

    /** The full clock-in and clock-out ("yyyy-MM-dd HH:mm:ss"); changing either re-checks the form. */
    var clockedTnDateTime: String = ""
        set(value) { field = value; uiState.postValue(Unit) }
    var clockedOutDateTime: String = ""
        set(value) { field = value; uiState.postValue(Unit) }

    /** The same two values under the names the time picker's listener sets them by. */
    var startTime: String?
        get() = clockedTnDateTime
        set(value) { clockedTnDateTime = value.orEmpty() }
    var endTime: String?
        get() = clockedOutDateTime
        set(value) { clockedOutDateTime = value.orEmpty() }

    /** The picked times as (12-hour hour, minute, is AM), which the time picker opens on. */
    val startTriple = MutableLiveData<Triple<Int, Int, Boolean>?>()
    val endTriple = MutableLiveData<Triple<Int, Int, Boolean>?>()

    /** (open the time picker, for the clock-in): posted once a day is picked. */
    val startEndEnabled = MutableLiveData<Pair<Boolean, Boolean>>()

    /** Posted whenever the times change, so the form re-checks its confirm button. */
    val uiState = MutableLiveData<Unit>()
    val pendingDateSelection = MutableLiveData<Unit>()

    /** true while the supervisors load. */
    val loadingState = MutableLiveData<Boolean>()

    /** true while the edit is being sent (the confirm button shows progress). */
    val pendingDialog = MutableLiveData<Boolean>()

    /** The message of a failed call, shown in an error dialog. */
    val cymeVioResult = SingleLiveEvent<String?>()

    /** Posted once the edit is saved. */
    val submitted = SingleLiveEvent<Boolean>()

    suspend fun fetchSupervisors() {
        loadingState.postValue(true)
        val result = repository.loadData()
        loadingState.postValue(false)
        when (result) {
            is ApiResult.Success -> supervisors.postValue(result.data)
            is ApiResult.Error -> cymeVioResult.postValue(result.exception.localizedMessage)
        }
    }

    /** Takes a shown time ("hh:mm am") as the clock-in's or the clock-out's picker start. */
    fun setPagingRequest(time: String, isClockIn: Boolean) {
        if (time.length < 8) return
        val triple = Triple(time.substring(0, 2).toInt(), time.substring(3, 5).toInt(), time.substring(6, 8).lowercase() == "am")
        if (isClockIn) startTriple.postValue(triple) else endTriple.postValue(triple)
    }

    /** A day was picked (UTC millis) for the clock-in or the clock-out; its time is asked next. */
    fun onPickedDate(isClockIn: Boolean, selection: Long) {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(selection))
        if (isClockIn) clockInDate = day else clockOutDate = day
        startEndEnabled.postValue(Pair(true, isClockIn))
        pendingDateSelection.postValue(Unit)
    }

    /** onPickedDate in the order the date listener passes it (the day first). */
    fun onDateRangeSelected(dateMillis: Long, isStartDate: Boolean) = onPickedDate(isStartDate, dateMillis)

    /** Sends the edited punches with the supervisor chosen by name and the notes. */
    fun submitCymeVio(supervisorName: String, notes: String) {
        viewModelScope.launch(Dispatchers.IO) {
            pendingDialog.postValue(true)
            val supervisorId = supervisors.value?.firstOrNull { it.fullName == supervisorName }?.id ?: supervisorName
            val result = repository.updateCymeVio(
                requestId, mapOf("supervisor_id" to supervisorId, "remarks" to notes, "clock_in" to clockedTnDateTime, "clock_out" to clockedOutDateTime)
            )
            pendingDialog.postValue(false)
            when (result) {
                is ApiResult.Success -> submitted.postValue(true)
                is ApiResult.Error -> cymeVioResult.postValue(result.exception.localizedMessage)
            }
        }
    }

    fun submitPunches(punchId: String, supervisorId: String, comment: String) {
        requestId = punchId
        submitCymeVio(supervisorId, comment)
    }
}
