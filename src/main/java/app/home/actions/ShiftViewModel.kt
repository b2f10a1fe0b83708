package app.home.actions

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.chat.ConversationsManager
import app.network.error.ApiError
import app.network.error.DateTimeUtils
import app.network.error.SingleLiveEvent
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.data.model.BelteRaShift
import com.pelnora.melvovan.data.model.BelteRaUnassignedShifts
import com.pelnora.melvovan.data.model.CompletedHeader
import com.pelnora.melvovan.data.model.NoShift
import com.pelnora.melvovan.data.model.Shift
import com.pelnora.melvovan.data.model.ShiftDayAlert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melvovan.api.ApiResult
import storage.PreferenceStore
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * View model of the home screen: the day's shifts (with the off-schedule one), the shift requests
 * and unread messages banners, and the clock/meal actions started from the list or the map.
 */
class ShiftViewModel(
    application: MelvovanApplication,
    val preferences: PreferenceStore,
    private val conversationsManager: ConversationsManager,
    val repository: ApiService
) : AndroidViewModel(application) {

    sealed class ViewState {
        object IdleState : ViewState()
        object LoadedState : ViewState()
        /** Clock-out asked before the shift's end. */
        open class ClockOutEarlyState : ViewState()
        object ErrorState : ClockOutEarlyState()
    }

    /** The state and whether it concerns the list only (true) or the whole screen (false). */
    val viewState = MutableLiveData<Pair<ViewState, Boolean>>()
    val viewStates: LiveData<Pair<ViewState, Boolean>> get() = viewState
    val loadingState: LiveData<Pair<ViewState, Boolean>> get() = viewState

    val navigationEvents = SingleLiveEvent<ApiError>()
    /** Errors of the side requests (unassigned shifts), shown as dialogs only. */
    val clockEvents = SingleLiveEvent<ApiError>()
    val actionResult = MutableLiveData<Pair<Action, Boolean>?>()
    val actionResultEvent: MutableLiveData<Pair<Action, Boolean>?> get() = actionResult
    val pendingAction = MutableLiveData<String?>()
    val isActionInProgress = MutableLiveData(false)
    val currentAction = MutableLiveData<Action>()
    /** true asks the screen to re-check the running shift: a punch went through (clockStatusChanged); a location update resets it. */
    val refreshEvent = MutableLiveData<Boolean>()
    val clockStatusChanged: MutableLiveData<Boolean> get() = refreshEvent
    /** Posted when the backend asks for a mandatory app update. */
    val refreshRequests = SingleLiveEvent<Unit>()
    val updateEvent: LiveData<Unit> get() = refreshRequests
    val shiftListEvent = MutableLiveData<Pair<List<Any>, Boolean>>()
    /** Pending shift requests count, the home rows (each new shiftListEvent), unread notifications. */
    val shiftBundle = MediatorLiveData<Triple<Int, List<Any>, Int>?>().apply {
        addSource(shiftListEvent) { (rows, _) -> value = Triple(shiftRequests.value?.first ?: 0, rows, notificationCount) }
    }
    private var notificationCount = 0
    val shiftRequests = MutableLiveData<Pair<Int, List<Any>>>()
    val unreadMessages = MutableLiveData<Pair<String?, Long>>()
    val messageEvent: LiveData<Pair<String?, Long>> get() = unreadMessages
    val unassignedShifts: LiveData<List<BelteRaUnassignedShifts>> = MutableLiveData()
    val unassignedShiftsView: LiveData<List<BelteRaUnassignedShifts>> get() = unassignedShifts
    val selectedShift = MutableLiveData<Shift>()
    val currentShift = MutableLiveData<Shift?>()
    val countryCode = MutableLiveData(preferences.nurseType)

    var location: LatLng? = null
    var todayDate: Date = Date()
    var selectedDate: Date = Date()
    var conversationSid: String? = null
    var displayText: String? = null
    var isInitialLoad = false
    var isAgencyShift = false
    var isModified = false
    var isRefreshing = false
    var shouldAutoScroll = false
    var clearListBeforeUpdate = false
    var hasBelteRa = false
    var hasUnreadChats = false
    var lastMessage: String? = null
    var lastShiftDate: String? = null
    var lastToken: String? = null
    /** The map screen's confirmed action, kept while it is dispatched. */
    var lastSyncTime: String? = null

    @JvmName("updateSelectedDate")
    fun setSelectedDate(date: Date) {
        selectedDate = date
        reloadForDate(date)
    }

    fun registerConversationListener() {
        viewModelScope.launch(Dispatchers.IO) {
            (repository.getUnreadCount() as? ApiResult.Success)?.let {
                notificationCount = it.data
                unreadMessages.postValue(null to it.data.toLong())
            }
            (repository.getPendingCount() as? ApiResult.Success)?.let {
                shiftRequests.postValue(it.data to emptyList())
            }
        }
    }

    suspend fun requestMandatoryUpdate() = MandatoryUpdateLambda(this)()

    /** Loads the shifts of the date (with the location when one is known). */
    fun fetchMyLocations(date: Date) {
        selectedDate = date
        viewModelScope.launch(Dispatchers.IO) { fetchShifts(date) }
        registerConversationListener()
    }

    suspend fun fetchShifts(date: Date) = ShiftsLoadLambda(this, date)(viewModelScope)

    /** Today's view for the "IN" country code: the nearby shifts only. */
    suspend fun fetchShiftsData(date: Date) = ShiftsRefreshLambda(this, date)()

    /**
     * The map's clock-out for its shift (conversationSid, sent as displayText when forced): asks first
     * when it is early, unless [force]. The check reads currentShift, Home's running shift, so
     * another shift (from My Shifts) is looked up in the day's shifts.
     */
    fun fetchShifts(force: Boolean) {
        displayText = conversationSid
        viewModelScope.launch {
            val id = { shift: Shift -> shift.agencyShiftId ?: shift.externalId ?: shift.id }
            if (currentShift.value?.let(id) != conversationSid) {
                val day = DateTimeUtils.formatDate(Date(), "yyyy-MM-dd", false)
                (repository.getNearbyShifts(location?.latitude, location?.longitude, day, day) as? ApiResult.Success)?.data
                    ?.firstOrNull { id(it) == conversationSid }?.let { currentShift.value = it }
            }
            hasBelteRa = currentShift.value?.isBelteRaShift == true
            ClockOutCheckTask(this@ShiftViewModel, force, lastShiftDate ?: "", true)()
        }
    }

    fun reloadForDate(date: Date) {
        viewModelScope.launch(Dispatchers.IO) { fetchShifts(date) }
    }

    fun getIsInitialLoad() = isInitialLoad

    fun fetchUnassignedShifts() = fetchAvailableShifts(DateTimeUtils.formatDate(selectedDate, "yyyy-MM-dd", false))

    /** The unassigned shifts of the day ("yyyy-MM-dd"), of one department when given. */
    fun fetchAvailableShifts(date: String, departmentId: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getBelteRaUnassignedShifts(date, departmentId)) {
                is ApiResult.Success -> (unassignedShifts as MutableLiveData).postValue(result.data)
                is ApiResult.Error -> clockEvents.postValue(result.exception)
            }
        }
    }

    /**
     * The home rows: an alert when a shift is going on on another day, the open shifts, the
     * off-schedule shift when the backend offers one, then the completed ones under their header.
     * An empty day gives the single NoShift row.
     */
    fun buildShiftList(shifts: List<Shift>, belteRa: BelteRaShift?): List<Any> {
        val rows = mutableListOf<Any>()
        val day = DateTimeUtils.formatDate(selectedDate, "yyyy-MM-dd", false)
        shifts.firstOrNull { it.shiftStatus == "ONGOING" && !it.startDate.startsWith(day) }?.let {
            rows.add(ShiftDayAlert(it.weekDay, it.startDate.substringBefore(' ')))
        }
        val (completed, open) = shifts.partition { it.shiftStatus !in listOf("ONGOING", "ACTIVE", "UPCOMING") }
        rows.addAll(open)
        hasBelteRa = belteRa?.belteRaAvailability == true
        belteRa?.takeIf { it.belteRaAvailability }?.let { rows.add(it) }
        if (completed.isNotEmpty()) {
            rows.add(CompletedHeader)
            rows.addAll(completed)
        }
        currentShift.postValue(shifts.firstOrNull { it.shiftStatus == "ONGOING" || it.shiftStatus == "ACTIVE" })
        return rows.ifEmpty { listOf(NoShift) }
    }

    /** Sends a clock/meal action for the current shift and posts its outcome. */
    suspend fun launchAction(action: String, isForce: Boolean, reason: String?) {
        isActionInProgress.postValue(true)
        pendingAction.postValue(action)
        ClockActionCoroutine(this, action, isForce, true, reason).run()
        isActionInProgress.postValue(false)
    }

    /** Checks the clock action at the given location; time is the device's local time text. */
    fun performActionCheckLocation(latLng: LatLng, time: String?) {
        location = latLng
        lastShiftDate = time
        if (pendingAction.value == "clock_out") fetchShifts(false)
        else viewModelScope.launch(Dispatchers.IO) { launchAction(pendingAction.value ?: "clock_in", false, null) }
    }

    /** Time already worked in the shift of the action, in ms (server time less clock-in and meals). */
    fun calculateShiftTimer(action: Action): Long? {
        val server = DateTimeUtils.parseDate(action.serverTime, "yyyy-MM-dd HH:mm:ss", false) ?: return null
        val clockIn = action.clockedInTime?.let { DateTimeUtils.parseDate(it, "yyyy-MM-dd HH:mm:ss", false) } ?: return null
        return server.time - clockIn.time - TimeUnit.SECONDS.toMillis(action.mealStats.timeConsumed ?: 0L)
    }

    /** Meal time left in ms: the allowed meal time less what was already taken (both in seconds). */
    fun getRemainingMealTime(action: Action): Long? =
        action.mealStats.timeConsumed?.let { TimeUnit.SECONDS.toMillis((action.mealStats.mealTime - it).coerceAtLeast(0L)) }

    companion object {
        fun reloadForDate(viewModel: ShiftViewModel, date: Date) = viewModel.reloadForDate(date)

        suspend fun launchAction(viewModel: ShiftViewModel, action: String, isForce: Boolean, reason: String?) =
            viewModel.launchAction(action, isForce, reason)
    }
}
