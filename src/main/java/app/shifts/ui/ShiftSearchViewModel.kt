/*
 * Backs the shift search screens by holding search text, date, sort and filter state in LiveData
 * and loading shift lists from ApiService in coroutines on the IO dispatcher. Observers registered
 * in init turn a submitted date or new search text into refresh(), which restarts the search and
 * both paged loaders from page 1. Each paged loader reads the filter, date and sort state while
 * holding its own mutex. It then posts rows, counts and a loading flag with postValue, and
 * advances its page counter only while the server reports a next page. Errors are posted as
 * ApiError events whose retryAction repeats the failed call.
 */
package app.shifts.ui

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melvovan.nurseapp.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.api.LocationDataSource
import com.google.android.gms.maps.model.LatLng
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.data.model.Action
import com.pelnora.melvovan.data.model.CompleteAddress
import com.pelnora.melvovan.data.model.FilterModel
import com.pelnora.melvovan.data.model.Location
import com.pelnora.melvovan.data.model.LocationDetails
import com.pelnora.melvovan.data.model.Shift
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import melvovan.api.ApiResult as Result
import storage.PreferenceStore
import app.network.error.ApiError
import app.network.error.DateTimeUtils as DateUtils
import app.network.error.SingleLiveEvent
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * repository serves the shift pages and the unread count, recentRepository reverse-geocodes
 * positions, and preferences supplies the nurse type that shapes the default filter.
 */
class ShiftSearchViewModel(
    val repository: ApiService,
    val recentRepository: LocationDataSource,
    val preferences: PreferenceStore,
    application: MelvovanApplication
) : AndroidViewModel(application) {

    /**
     * Success is not a separate object: its getter returns Idle, so isSuccess is true both before
     * any load and after one that ended.
     */
    sealed class LoadState {
        object Idle : LoadState()
        object Loading : LoadState()
        object Failed : LoadState()

        /** A load that ended without an error (the loaders then report Idle). */
        fun isSuccess() = this is Idle

        companion object {
            val Success: LoadState get() = Idle
        }
    }

    var dateFilterActive: Boolean = false

    val nearbyShifts = SingleLiveEvent<Pair<List<Shift>, Boolean>>()
    val firstPageShifts = SingleLiveEvent<Pair<List<Shift>, Boolean>>()
    val nextPageShifts = SingleLiveEvent<Pair<List<Shift>, Boolean>>()

    val firstPageError = SingleLiveEvent<ApiError>()
    val nextPageError = SingleLiveEvent<ApiError>()

    val nearbyError = SingleLiveEvent<ApiError>()
    val shiftsError = SingleLiveEvent<ApiError>()
    val locationError = SingleLiveEvent<ApiError>()

    val shiftCount = SingleLiveEvent<Int>()
    val refreshTrigger = SingleLiveEvent<Unit>()
    /** The same event, under the name the refresh text's click posts it by. */
    val loadShiftsEvent: SingleLiveEvent<Unit> get() = refreshTrigger

    /**
     * Each pair holds the state and whether the load is for a page after the first. Every Alias
     * field is the same LiveData object, not a copy, so a value posted through either name reaches
     * observers of both.
     */
    val loadState = MutableLiveData(Pair<LoadState, Boolean>(LoadState.Idle, false))
    val loadStateAlias = loadState

    val firstPageLoadState = MutableLiveData(Pair<LoadState, Boolean>(LoadState.Idle, false))
    val firstPageLoadStateAlias = firstPageLoadState

    val nextPageLoadState = MutableLiveData(Pair<LoadState, Boolean>(LoadState.Idle, false))
    val nextPageLoadStateAlias = nextPageLoadState

    val dateSelectedTrigger = MutableLiveData<Unit>()

    val dateFilterEnabled = MutableLiveData<Boolean>()
    /** The same flag: true while the shifts screen shows its calendar (the toolbar toggle). */
    val isCalendarView: MutableLiveData<Boolean> get() = dateFilterEnabled
    val recentEnabled = SingleLiveEvent<Boolean>()

    val searchTrigger = SingleLiveEvent<Unit>()
    val filterTrigger = SingleLiveEvent<Unit>()
    val locationTrigger = SingleLiveEvent<Unit>()

    var currentLatLng: LatLng? = null

    val selectedDate = MutableLiveData<Pair<Calendar, Boolean>>()
    val selectedCalendar = MutableLiveData<Calendar>()

    val searchText = MutableLiveData<String>()
    var searchQuery: String? = null

    /**
     * Built once at construction from the nurse type stored then, so later preference changes
     * don't reach it until createDefaultFilter is called again.
     */
    var filterModel: FilterModel = createDefaultFilter()

    val sortOption = MutableLiveData<Pair<String, Boolean>>()
    var recentSearch: String? = null

    val firstPageRequestCount = MutableLiveData<Int>()
    val totalCount = MutableLiveData<Int>()
    val nextPageCount = MutableLiveData<Int>()
    var locationDetails: LocationDetails? = null

    val locationShifts = MutableLiveData<List<Location>>()

    val rateError = SingleLiveEvent<Int>()
    val loadingVisible = MutableLiveData<Boolean>()
    val retryTrigger = SingleLiveEvent<Boolean>()

    val selectedShift = MutableLiveData<Shift>()
    val selectedAction = MutableLiveData<Action>()
    val clearTrigger = SingleLiveEvent<Unit>()

    val actionState = MutableLiveData<Pair<Action, Boolean>>()
    val actionResult = MutableLiveData<Pair<Boolean, String>>()

    /**
     * nextPageNumber is the page fetchFirstPage requests, and searchPageNumber the page
     * fetchNextPage requests. A reset sets each to 1, and each is increased only after a success
     * whose response has a next link.
     */
    var firstPageAvailable: Boolean = true
    var nextPageAvailable: Boolean = true
    var hasMoreFirstPage: Boolean = true
    var hasMoreNextPage: Boolean = true
    var firstPageNumber: Int = 1
    var nextPageNumber: Int = 1
    var searchPageNumber: Int = 1
    /**
     * One mutex per loader, so two calls of the same loader never read and increase its page
     * counter at the same time.
     */
    private val firstPageMutex = Mutex()
    private val nextPageMutex = Mutex()

    /**
     * Seeds the defaults before the observers below can fire, so the first load maps "Most recent"
     * to the "date" sort and the counts start at 0.
     */
    init {
        recentEnabled.value = false
        sortOption.value = Pair("Most recent", false)
        firstPageRequestCount.value = 0
        totalCount.value = 0
        nextPageCount.value = 0

        // Only a submitted pair reloads. Picking a date with the flag false stores it, and the
        // loaders still read it through selectedDate.value on their next run.
        selectedDate.observeForever { (calendar, submitted) ->
            if (submitted) {
                selectedCalendar.postValue(calendar)
                fetchFirstPage(true)
                fetchNextPage(true)
            }
        }
        dateFilterEnabled.observeForever { }
        dateSelectedTrigger.observeForever { refresh() }
        // Blank text, spaces included, clears the query to null so the server gets no search term.
        // Every change, even to blank, triggers a full refresh.
        searchText.observeForever { query ->
            searchQuery = if (query.isBlank()) null else query
            refresh()
        }

        // Launched once per ViewModel, in viewModelScope, so it is cancelled with the ViewModel.
        viewModelScope.launch { AppVersionCheckCoroutine(this@ShiftSearchViewModel).checkVersion() }
    }

    fun refreshShifts() = refresh()
    /** The same reload, as the shifts screen's refresh text calls it (after loadShiftsEvent). */
    @JvmName("reloadShifts") fun getShifts() = refresh()

    /**
     * Each of the three calls launches its own coroutine, so they run concurrently and their
     * results can arrive in any order.
     */
    fun refresh() {
        searchShifts(null, true)
        fetchFirstPage(true)
        fetchNextPage(true)
    }

    /**
     * Runs on IO, so the results are posted and refresh() only launches further coroutines.
     */
    fun updateLocation(latLng: LatLng, triggerSearch: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = recentRepository.reverseGeocode(latLng)) {
                is Result.Success -> {
                    // When the geocoder returns no address, a fallback keeps the raw coordinates
                    // and puts "current location" in the fourth field.
                    val address = response.data?.let { address ->
                        CompleteAddress(
                            address.thoroughfare,
                            address.subLocality,
                            address.locality,
                            address.adminArea,
                            address.postalCode,
                            address.countryName,
                            address.latitude,
                            address.longitude
                        )
                    } ?: CompleteAddress(null, null, null, "current location", null, null, latLng.latitude, latLng.longitude)

                    // Only currentLocation and currentLatLng change here. filterModel.lat and lng,
                    // which the loaders send, are left as they were.
                    filterModel.currentLocation = address
                    currentLatLng = latLng
                    if (triggerSearch) refresh()
                }
                is Result.Error -> {
                    // The error is marked unhandled and given a retry that repeats this update
                    // with the same position and flag.
                    response.exception.isHandled = false
                    response.exception.retryAction = { updateLocation(latLng, triggerSearch) }
                    firstPageError.postValue(response.exception)
                }
            }
        }
    }

    /**
     * With reset the request starts from page 1. Without it, the call asks for the page stored by
     * the last success, which is how more rows are appended.
     */
    fun fetchFirstPage(reset: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { firstPageMutex.withLock {
            if (reset) nextPageNumber = 1

            // The flag is computed after the reset, so a reset load reports false (first page) and
            // a follow-up load reports true.
            firstPageLoadState.postValue(Pair(LoadState.Loading, nextPageNumber != 1))

            // A date is sent only while dateFilterEnabled is true. It uses the selected date, or
            // today when none was picked, formatted as yyyy-MM-dd and passed as both range bounds,
            // so the query covers a single day.
            val filterEnabled = dateFilterEnabled.value == true
            val formattedDate = if (filterEnabled) {
                val calendar = selectedDate.value?.first ?: Calendar.getInstance()
                DateUtils.formatDate(calendar.time, "yyyy-MM-dd", false)
            } else {
                null
            }

            // The sort label maps to a server key: "Most recent" becomes "date", "Nearest first"
            // becomes "distance", and any other label, or none, becomes "rate".
            when (
                val response = repository.getPagedShifts(
                    filterModel.distance,
                    filterModel.lat,
                    filterModel.lng,
                    filterModel.lowestRate,
                    filterModel.highestRate,
                    formattedDate,
                    formattedDate,
                    filterModel.jobTitle?.id,
                    when (sortOption.value?.first) {
                        "Most recent" -> "date"
                        "Nearest first" -> "distance"
                        else -> "rate"
                    },
                    searchQuery,
                    filterModel.shiftPayType,
                    nextPageNumber
                )
            ) {
                is Result.Success -> {
                    // For example, a reset call fetches page 1 with isNextPage false. If next is
                    // non-null, the counter becomes 2, and the following call without reset
                    // fetches page 2 and posts true, so observers append instead of replacing.
                    val isNextPage = nextPageNumber != 1
                    val paginatedResponse = response.data.data
                    firstPageLoadState.postValue(Pair(LoadState.Idle, isNextPage))
                    hasMoreFirstPage = paginatedResponse.next != null
                    if (hasMoreFirstPage) nextPageNumber++
                    totalCount.postValue(paginatedResponse.count)
                    nextPageShifts.postValue(Pair(paginatedResponse.data, isNextPage))
                }
                is Result.Error -> {
                    // A failure reports Idle, not Failed, and leaves the page counter unchanged.
                    // The retry always starts over from page 1.
                    firstPageLoadState.postValue(Pair(LoadState.Idle, nextPageNumber != 1))
                    response.exception.isHandled = false
                    response.exception.retryAction = { fetchFirstPage(true) }
                    nextPageError.postValue(response.exception)
                }
            }
        } }
    }

    /**
     * Mirrors fetchFirstPage using searchPageNumber, nextPageMutex and getFilteredShifts. It has
     * its own state and events, so the two lists page independently.
     */
    fun fetchNextPage(reset: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { nextPageMutex.withLock {
            if (reset) searchPageNumber = 1

            nextPageLoadState.postValue(Pair(LoadState.Loading, searchPageNumber != 1))

            val filterEnabled = dateFilterEnabled.value == true
            val formattedDate = if (filterEnabled) {
                val calendar = selectedDate.value?.first ?: Calendar.getInstance()
                DateUtils.formatDate(calendar.time, "yyyy-MM-dd", false)
            } else {
                null
            }

            when (
                val response = repository.getFilteredShifts(
                    filterModel.distance,
                    filterModel.lat,
                    filterModel.lng,
                    filterModel.lowestRate,
                    filterModel.highestRate,
                    formattedDate,
                    formattedDate,
                    filterModel.jobTitle?.id,
                    when (sortOption.value?.first) {
                        "Most recent" -> "date"
                        "Nearest first" -> "distance"
                        else -> "rate"
                    },
                    searchQuery,
                    filterModel.shiftPayType,
                    searchPageNumber
                )
            ) {
                is Result.Success -> {
                    val isNextPage = searchPageNumber != 1
                    val paginatedResponse = response.data.data
                    nextPageLoadState.postValue(Pair(LoadState.Idle, isNextPage))
                    hasMoreNextPage = paginatedResponse.next != null
                    if (hasMoreNextPage) searchPageNumber++
                    nextPageCount.postValue(paginatedResponse.count)
                    // The rows go to firstPageShifts, the LiveData that the shifts property
                    // exposes.
                    firstPageShifts.postValue(Pair(paginatedResponse.data, isNextPage))
                }
                is Result.Error -> {
                    nextPageLoadState.postValue(Pair(LoadState.Idle, searchPageNumber != 1))
                    response.exception.isHandled = false
                    response.exception.retryAction = { fetchNextPage(true) }
                    nearbyError.postValue(response.exception)
                }
            }
        } }
    }

    /**
     * The actual work is in loadShiftsCoroutine, started on IO. resetPaging is passed through
     * unchanged.
     */
    fun searchShifts(date: String?, resetPaging: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { loadShiftsCoroutine(resetPaging, this@ShiftSearchViewModel, date) }
    }

    // Time from clock-in to the server time, less the time spent on meal breaks.
    fun calculateWorkedMillis(action: Action): Long? {
        // The server time is read in the selected shift's timezone, or GMT when no shift is
        // selected or it has none.
        val serverTime = DateUtils.parseToServerTime(action.serverTime, selectedShift.value?.timezone ?: "GMT")
        val clockInTime = action.clockedInTime?.let { DateUtils.parseDate(it, "yyyy-MM-dd HH:mm:ss", false) }
        // Meal break time arrives in seconds and is converted so it can be subtracted from
        // millisecond times. A null value counts as no break.
        val mealBreakMillis = TimeUnit.SECONDS.toMillis(action.mealStats.timeConsumed ?: 0L)
        // Example: server time 10:00 and clock-in 08:00 give 7,200,000 ms. Subtracting 1,800 s of
        // meal breaks (1,800,000 ms) leaves 5,400,000 ms. The result is null only when the server
        // time yields null.
        return serverTime?.let { it.time - (clockInTime?.time ?: 0L) }?.let { it - mealBreakMillis }
    }

    /**
     * Returns the Job so a caller can wait for or cancel the request. An error is ignored and
     * leaves shiftCount as it was.
     */
    fun fetchShiftCount(): Job = viewModelScope.launch(Dispatchers.IO) {
        when (val response = repository.getUnreadCount()) {
            is Result.Success -> {
                val count = response.data
                shiftCount.postValue(count)
                // The observer coroutine starts only when there is at least one unread item and
                // the nurse type is not "EN". Each such success launches another one.
                if (count > 0 && preferences.nurseType != "EN") {
                    viewModelScope.launch { ResultObserverCoroutine(this@ShiftSearchViewModel).observe() }
                }
            }
            is Result.Error -> Unit
        }
    }

    /**
     * For "EN" the default filter has rates 0 to 999 and pay type "fixed". For any other type
     * those three stay null. hasAppliedFilter compares against a fresh instance of this.
     */
    fun createDefaultFilter(): FilterModel = FilterModel(
        null,
        null,
        null,
        null,
        if (preferences.nurseType == "EN") 0 else null,
        if (preferences.nurseType == "EN") 999 else null,
        if (preferences.nurseType == "EN") "fixed" else null
    )

    /**
     * Static so Java callers can start a ShiftActionCoroutine in the ViewModel's scope with these
     * arguments.
     */
    companion object {
        @JvmStatic
        fun launchSearch(viewModel: ShiftSearchViewModel, action: String, actionId: Boolean, actionTitle: String) {
            viewModel.viewModelScope.launch { ShiftActionCoroutine(viewModel, action, actionId, actionTitle) }
        }
    }

    // The shift tabs read these.

    /** The shift an action is sent for, and whether it is an agency (assigned) shift. */
    var shiftId: String = ""
    /**
     * Stored in firstPageAvailable, so writing shiftAssigned also changes that flag.
     */
    var shiftAssigned: Boolean
        get() = firstPageAvailable
        set(value) { firstPageAvailable = value }

    /** The device location the clock actions send. */
    val currentLocation: LatLng get() = currentLatLng ?: LatLng(filterModel.lat ?: 0.0, filterModel.lng ?: 0.0)

    /** The nurse type ("EN", "IN", "AN"), which picks the shift card's fields. */
    val language = MutableLiveData(preferences.nurseType)

    /** The completed tab shows past shifts. */
    val shiftFilter = MutableStateFlow(ShiftFilterSelection(ShiftFilter.PAST))

    /** The rows the completed tab shows: the loaded page after the sort option. */
    val filterOrShiftsLiveData = MutableLiveData<Pair<List<Shift>, Boolean>>()
    /**
     * Read-only view of filterOrShiftsLiveData. setFilterOrShifts and putItemsAtTop are what write
     * to it.
     */
    val filterOrShifts: LiveData<Pair<List<Shift>, Boolean>> get() = filterOrShiftsLiveData
    /**
     * Exposes firstPageShifts, which fetchNextPage fills.
     */
    val shifts: LiveData<Pair<List<Shift>, Boolean>> get() = firstPageShifts

    /** Set after a location or pull refresh, so the next page is applied once more. */
    var areProximityFetched = false
    var refreshData = false

    val isLoading = MutableLiveData(false)
    val isCurrentMonth = MutableLiveData(true)
    /**
     * The same object as dateFilterEnabled, exposed without write access.
     */
    val calendarToggle: LiveData<Boolean> get() = dateFilterEnabled
    val activeSearch: String? get() = searchQuery

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setFilterOrShifts(page: Pair<List<Shift>, Boolean>) {
        filterOrShiftsLiveData.value = page
    }

    fun getNumberOfShiftsText(): String {
        // nextPageCount is set to 0 in init, so its value, or the last server count, is used. The
        // row count applies only if that value were null.
        val count = nextPageCount.value ?: filterOrShifts.value?.first?.size ?: 0
        return getApplication<MelvovanApplication>().resources.getQuantityString(R.plurals.number_of_shifts, count, count)
    }

    /** Any filter other than the default one (nurse type's rates and pay type) or a search. */
    fun hasAppliedFilter(): Boolean = filterModel != createDefaultFilter() || searchQuery != null

    /** Moves the given shifts (the nearby ones just fetched) to the top of the shown rows. */
    fun putItemsAtTop(items: List<Shift>) {
        // Does nothing until some rows have been shown. Example: items [B] over rows [A, B, C]
        // give [B, A, C]. Duplicates are matched by id, and the rows' append flag is kept.
        val rows = filterOrShifts.value ?: return
        filterOrShiftsLiveData.value = (items + rows.first.filterNot { row -> items.any { it.id == row.id } }) to rows.second
    }

    /**
     * Empty when no sort option is set.
     */
    fun determineSortText(): String = sortOption.value?.first.orEmpty()

    /**
     * setValue again, so this is main-thread only.
     */
    fun setRecentEnabledState(enabled: Boolean) = recentEnabled.setValue(enabled)

    /** Turns the date filter off: the selected date goes back to today. */
    fun resetDate() {
        // Only selectedCalendar changes. dateFilterEnabled and selectedDate, which the loaders
        // read, keep their values.
        selectedCalendar.value = Calendar.getInstance()
    }

    /** The page the completed list last loaded (the pair's flag: a page after the first). */
    fun setCurrentPage(isNextPage: Boolean) {
        // True leaves searchPageNumber as it is, and false sends fetchNextPage back to page 1 on
        // its next call.
        if (!isNextPage) searchPageNumber = 1
    }

    /** The sort button: flips between the nearest and the most recent shifts first. */
    fun sortListener() {
        // "Most recent" flips to "Nearest first", and any other label, including "Rate" or none,
        // becomes "Most recent". The flag is always true.
        sortOption.value = (if (sortOption.value?.first == "Most recent") "Nearest first" else "Most recent") to true
    }

    /** A sort choice of the browse tab (DefaultConfig key); its label becomes the sort option. */
    fun onAgeSort(option: String) {
        // Only the first character is upper-cased, so "most recent" becomes "Most recent" and maps
        // to the "date" sort. Labels matching neither known text fall back to "rate".
        sortOption.value = option.replaceFirstChar { it.uppercase() } to true
    }

    fun onDistanceSort(option: String) = onAgeSort(option)

    /** The browse tab's search for a date ("yyyy-MM-dd"); resetSearch starts from page 1. */
    fun searchShifts(date: String?, resetSearch: Boolean, unit: Unit = Unit) = searchShifts(date, resetPaging = resetSearch)

    fun setLoading(loading: Boolean) = isLoading.setValue(loading)

    /** Reloads the lists; with reset the paging starts again from page 1. */
    fun refresh(reset: Boolean) {
        // Without reset, only fetchFirstPage runs, fetching its next page. The search and the
        // other loader are left alone.
        if (reset) refresh() else fetchFirstPage(false)
    }

    /** Clocks out the selected shift, asking first when it is early unless confirmed. */
    suspend fun clockOut(earlyConfirmed: Boolean, note: String?, force: Boolean) =
        withContext(Dispatchers.Main) { ClockOutCoroutine(this@ShiftSearchViewModel, earlyConfirmed, note ?: "", force).clockOut() }
}
