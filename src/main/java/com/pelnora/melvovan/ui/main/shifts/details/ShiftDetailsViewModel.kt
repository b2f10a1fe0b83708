/*
 * Keeps a shift details screen's state and sends its requests through ApiService: loading the
 * shift, submitting actions such as apply, withdraw, clock_in, clock_out and meal, and refreshing
 * credentials. Requests run in viewModelScope, mostly on the IO dispatcher, and report back by
 * posting to LiveData: uiState and actionState for progress, and one-shot events for errors,
 * messages and the meal timer. shiftId and currentLocation are lateinit, so any call that reads
 * them throws until they are assigned. loadShiftDetails may chain on to loadAction, gated by
 * isPendingApproval and hasRetried, and each API error is posted with an onRetry closure that
 * repeats the failed call.
 */
package com.pelnora.melvovan.ui.main.shifts.details

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.DateTimeUtils
import app.network.error.SingleLiveEvent
import app.network.error.TickTimer
import app.network.error.getTimeZoneAbbreviation
import app.shiftdetails.handlers.NotificationActionCoroutine
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.data.model.LocationDetails
import com.pelnora.melvovan.data.model.ShiftDetails
import com.pelnora.melvovan.data.model.TimerProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import melvovan.api.ApiResult
import storage.PreferenceStore
import java.util.concurrent.TimeUnit

class ShiftDetailsViewModel(
    application: MelvovanApplication,
    val preferences: PreferenceStore,
    val repository: ApiService,
) : AndroidViewModel(application) {

    /**
     * Latest shift from getShiftDetails; computeTimeRemaining reads its timezone and falls back to
     * GMT while this is empty.
     */
    val shiftDetails = MutableLiveData<ShiftDetails>()
    val timerProgress = MutableLiveData<TimerProgress>()

    /**
     * performAction reads this with no check, so a location must be assigned first, as
     * performAction(location, time) does.
     */
    lateinit var currentLocation: LatLng
    lateinit var shiftId: String

    /**
     * Set by activeShift and checkEligibility; once true, loadShiftDetails goes on to fetch the
     * action even for a pending-approval shift that is not eligible to apply.
     */
    var hasRetried = false;
    var isPendingApproval = false

    val errorEvent = SingleLiveEvent<ApiError>()
    val messageEvent = SingleLiveEvent<Pair<String, String>>()
    val timerStopEvent = SingleLiveEvent<Unit>()
    val pendingAction = MutableLiveData<Action>()
    val navigateEvent = SingleLiveEvent<Unit>()
    /**
     * After a successful action: the Action with true for clock_out, with false for any other
     * action except apply and withdraw, which post nothing here.
     */
    val actionResult = MutableLiveData<Pair<Action, Boolean>>()
    val resetEvent = SingleLiveEvent<Unit>()
    val permissionEvent = MutableLiveData<Pair<Boolean, String>>()
    lateinit var lastAction: Action

    val uiState = MutableLiveData<ShiftActionState>(ShiftActionState.Idle)

    val uiStateLive: LiveData<ShiftActionState> = uiState

    /**
     * Only performAction's submit moves this between Loading and Idle; clockOut also looks for
     * Failed here.
     */
    val actionState = MutableLiveData<ShiftActionState>(ShiftActionState.Idle)

    /**
     * performAction checks isInitialized before cancelling, since nothing here assigns it.
     */
    lateinit var timer: TickTimer

    var lastLocationDetails: LocationDetails? = null

    val actionStateLive: LiveData<ShiftActionState> = actionState

    /**
     * Sent as isClinikal with each action and as the second argument of getShiftDetails.
     */
    var isLocalMode: Boolean = true

    /**
     * The IO hop only calls loadAction, which starts its own coroutine in viewModelScope without a
     * dispatcher, so the real work runs on the scope's main dispatcher.
     */
    fun fetchShiftDetails(shiftId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadAction(shiftId)
        }
    }

    fun submitWithLocation(
        action: String,
        fromUser: Boolean,
        message: String,
        canProceed: Boolean,
        location: LatLng?
    ) {
        viewModelScope.launch {
           // A null location falls back to currentLocation, which throws if it was never set.
           NotificationActionCoroutine(this@ShiftDetailsViewModel, shiftId, action, fromUser, location ?: currentLocation, isLocalMode)()
        }
    }

    fun performAction(action: String, fromUser: Boolean, message: String?) {

        viewModelScope.launch(Dispatchers.IO) {

            // Loading before and Idle after the request, whatever its outcome, so actionState
            // shows only the request in flight.
            actionState.postValue(ShiftActionState.Loading)
            val timeZone = getTimeZoneAbbreviation()
            // Apply and withdraw are sent with no time zone; every other action carries the
            // device's abbreviation.
            val timeZoneOffset = if (action == "apply" || action == "withdraw") {
                null
            } else
                timeZone

            val lat = currentLocation.latitude
            val lng = currentLocation.longitude

            val response = repository.submitPostAction(
                id = shiftId,
                action = action,
                fromUser = fromUser,
                message = message,
                lat = lat,
                lng = lng,
                timeZoneOffset = timeZoneOffset,
                isClinikal = isLocalMode,
            )

            actionState.postValue(ShiftActionState.Idle)

            when (response) {
                is ApiResult.Success -> {
                    lastAction = response.data.action
                    // Clock status becomes "IN" after clock_in and "OUT" after clock_out; other
                    // actions leave it unchanged.
                    if (action == "clock_in" || action == "clock_out") preferences.setClockStatus(if (action == "clock_in") "IN" else "OUT")
                    uiState.postValue(ShiftActionState.ActionCompleted(response.data.action))

                    // E.g. clock_out posts (action, true); clock_in or meal first copy the auth
                    // token and the returned userId into the notification fields, then post
                    // (action, false).
                    if (action == "clock_out") {
                        actionResult.postValue(response.data.action to true)
                    } else if (action != "apply" && action != "withdraw") {
                        preferences.notificationAuthToken = preferences.authToken
                        preferences.notificationUserId = response.data.action.userId
                        actionResult.postValue(response.data.action to false)
                    }
                    // An automatic meal result cancels the timer and fires timerStopEvent instead
                    // of a message; if the timer was never set, nothing is posted for it. Every
                    // other success posts the action name with the server's message.
                    if (action == "meal" && !fromUser) {
                        if (::timer.isInitialized) {
                            timer.cancel()
                            timerStopEvent.postValue(Unit)
                        }
                    } else {
                        messageEvent.postValue(action to response.data.message)
                    }
                }

                is ApiResult.Error -> {
                    uiState.postValue(ShiftActionState.Idle)
                    response.exception.apply {
                        // The retry resubmits with the same action, fromUser and message, and
                        // reads shiftId and currentLocation again at that time.
                        onRetry = { performAction(action, fromUser, message) }
                        errorEvent.postValue(this)
                    }
                }
            }
        }
    }

    fun loadShiftDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            uiState.postValue(ShiftActionState.Loading)
            when (val response = repository.getShiftDetails(shiftId,isLocalMode)) {
                is ApiResult.Success -> {
                    shiftDetails.postValue(response.data)
                    // A shift that has pay stats counts as finished: its details are posted and no
                    // action fetch follows.
                    if (response.data.payStats != null) {
                        uiState.postValue(ShiftActionState.Idle)
                        return@launch
                    }
                    // Pending, not eligible and not retried: stop at Idle. Pending and eligible,
                    // or already retried: fetch. Not pending: always fetch.
                    if (isPendingApproval) {
                        if (!response.data.isEligibleToApply
                            && !hasRetried
                        ) {
                            uiState.postValue(ShiftActionState.Idle)
                            return@launch
                        } else {
                            fetchShiftDetails(shiftId)
                        }
                    } else {
                        fetchShiftDetails(shiftId)
                    }
                }

                is ApiResult.Error -> {
                    uiState.postValue(ShiftActionState.Idle)
                    response.exception.apply {
                        retryable = false
                        // The retry re-enters this method, which re-reads shiftId,
                        // isPendingApproval and hasRetried at that time.
                        onRetry = { loadShiftDetails() }
                        errorEvent.postValue(this)
                    }
                }
            }
        }
    }

    fun activeShift() {
        viewModelScope.launch(Dispatchers.IO) {
            uiState.postValue(ShiftActionState.Refreshing)

            // Credentials are refreshed with all-null arguments; on success hasRetried is set
            // before fetching, so a later loadShiftDetails no longer stops on an ineligible
            // pending shift.
            when (val response = repository.getCredentials(null, null, null)) {
                is ApiResult.Success -> {
                    hasRetried = true
                    fetchShiftDetails(shiftId)
                }

                is ApiResult.Error -> {
                    errorEvent.postValue(response.exception)
                    response.exception.apply {
                        onRetry = { activeShift() }
                    }
                    uiState.postValue(ShiftActionState.Idle)
                }
            }
        }
    }

    /**
     * Gives time worked since clock-in, less meal time already used, in milliseconds: server
     * 10:30, clock-in 09:00 and timeConsumed 600 s give 90 − 10 = 80 min, so 4,800,000. It is null
     * if the server time does not parse, and with no clock-in time the raw server millis are
     * returned, less meal time.
     */
    fun computeTimeRemaining(action: Action): Long? {
        val serverTime = action.serverTime
        val parsedServerDate = DateTimeUtils.parseToServerTime(serverTime, shiftDetails.value?.timezone?:"GMT")
        val startDate = action.clockedInTime?.let {
            DateTimeUtils.parseDate(it, "yyyy-MM-dd HH:mm:ss", useUTC = false)

        }
        val lapsedTime = action.mealStats.timeConsumed?.let {
            TimeUnit.SECONDS.toMillis(it)
        } ?: 0L
        return parsedServerDate?.time?.minus(startDate?.time ?: 0L)?.minus(lapsedTime)
    }

    // The details screen's handlers call these.

    /** Delivered when a running meal-break timer is stopped. */
    val stopEvent: LiveData<Unit> get() = timerStopEvent

    /** Set when the device is outside the facility: true and the action that needs the map. */
    val locationErrorEvent: LiveData<Pair<Boolean, String>> get() = permissionEvent

    /** The action the map screen submits for this shift (set when the map is opened). */
    var selectedAction: String = "clock_in"

    /**
     * The renamed JVM name keeps this from clashing with the property's own getter,
     * getCurrentLocation.
     */
    @JvmName("currentLocationValue")
    fun getCurrentLocation(): LatLng = currentLocation

    @JvmName("currentShiftId")
    fun getShiftId(): String = shiftId

    /** Loads the shift's current action (what the nurse may do now) and shows it. */
    fun loadAction(shiftId: String) {
        // PerformActionCoroutine is given this coroutine's scope to run in.
        viewModelScope.launch { PerformActionCoroutine(this@ShiftDetailsViewModel, shiftId).run(this) }
    }

    /** Re-checks whether the nurse may apply now that the credentials may have changed. */
    fun checkEligibility() {
        // Set before reloading so a still-ineligible pending shift goes on to fetch its action
        // instead of stopping.
        hasRetried = true
        loadShiftDetails()
    }

    /** Applies for the shift (the apply sheet's confirm button). */
    fun applyShift() = performAction("apply", true, null)
    fun applyForShift() = applyShift()

    /** Clocks out at the current location, asking first when it is early. */
    fun clockOut() {
        // Starts with nothing confirmed, no note and not manual.
        viewModelScope.launch { clockOut(false, null, false) }
    }

    suspend fun clockOut(isEarlyConfirmed: Boolean, note: String?, isManual: Boolean) =
        withContext(Dispatchers.Main) {
            ClockOutCoroutine(this@ShiftDetailsViewModel, isEarlyConfirmed, note, isManual).run(this)
            // An early one stops with Failed on actionState, which only the map watches; the details
            // draw its confirm once from uiState.
            if (actionState.value == ShiftActionState.Failed) {
                // Direct assignments reach active observers at once and in order, so they see
                // Failed and then uiState ends at Idle.
                actionState.value = ShiftActionState.Idle
                uiState.value = ShiftActionState.Failed
                uiState.value = ShiftActionState.Idle
            }
        }

    /** Whether the shift's state changed while the screen was away: reloads its action. */
    suspend fun checkShiftStatus() {
        // Does nothing until shiftId has been assigned, which avoids the lateinit exception.
        if (::shiftId.isInitialized) withContext(Dispatchers.Main) { loadAction(shiftId) }
    }

    /** Submits the map screen's action at the given location; time is the punch's local time. */
    fun performAction(location: LatLng, time: String?) {
        // Stored first because the three-argument overload reads currentLocation inside its
        // coroutine.
        currentLocation = location
        // The punch time goes in the message argument of the request.
        performAction(selectedAction, true, time)
    }

    /** Reloads the shift (its pay stats and times), for the stats screen. */
    fun getShiftDetails() = loadShiftDetails()

    /** Reloads the pay figures of the shift; they come with the shift's details. */
    fun getShiftPayRate(context: android.content.Context) = loadShiftDetails()
}
