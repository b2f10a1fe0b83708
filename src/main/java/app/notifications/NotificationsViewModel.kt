/*
 * Backs the notifications and shift-requests screens. Each public call starts a coroutine on
 * Dispatchers.IO, calls ApiService and posts the results to LiveData fields for the UI to observe.
 * Notifications and shift requests page through one shared page counter and hasNextPage flag, so a
 * reset of either list also restarts paging for the other. Failures post the ApiError with a retry
 * lambda that reruns the same call, and successful answers post the server's Message. count
 * carries either the unread notification total or the shift-request total, whichever was posted
 * last.
 */
package app.notifications

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.MelvovanApplication
import com.pelnora.melvovan.data.model.Message
import com.pelnora.melvovan.data.model.Notification
import com.pelnora.melvovan.data.model.ShiftRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore

class NotificationsViewModel(
    application: MelvovanApplication,
    private val preferences: PreferenceStore,
    private val repository: ApiService
) : AndroidViewModel(application) {
    /**
     * Loading while a page request is in flight, Idle otherwise.
     */
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
    }

    private val mutableUiState = MutableLiveData<UiState>(UiState.Idle)
    val uiState: LiveData<UiState> = mutableUiState

    /**
     * Pairs a page of items with whether to append them (true) or replace the shown list (false).
     */
    val notifications = SingleLiveEvent<Pair<List<Notification>, Boolean>>()
    val shiftRequests = SingleLiveEvent<Pair<List<ShiftRequest>, Boolean>>()
    /**
     * Posted by updateCount with the unread notification total and by loadPage with the
     * shift-request total.
     */
    val count = SingleLiveEvent<Int>()

    val error = SingleLiveEvent<ApiError>()
    /**
     * Toggled only around submitBulkAction and the two performAction calls.
     */
    val loading = SingleLiveEvent<Boolean>()
    val message = SingleLiveEvent<Message>()

    /**
     * The pair's meaning depends on who posts it. submitBulkAction posts success to failure, while
     * respondToShiftRequest posts isAccept to success.
     */
    val bulkActionState = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * The next page to request. startPage keeps the first page, 1, for resets.
     */
    private var page = 1
    private var startPage = page

    /**
     * Set from the last page response's next link, whichever list asked for it.
     */
    var hasNextPage = true

    var initialLoad = true

    val updateMandatory = SingleLiveEvent<Unit>()

    private val pendingAction = MutableLiveData<Pair<UiState, Boolean>>(UiState.Idle to false)
    val pendingActionLive: LiveData<Pair<UiState, Boolean>> = pendingAction

    var shiftRequest: ShiftRequest? = null

    /**
     * Posts the unread total to count. On an error nothing is posted.
     */
    private suspend fun updateCount() {
        val response = repository.getUnreadNotificationCount()
        if (response is ApiResult.Success) {
            count.postValue(response.data.totalNotifications)
        }
    }

    /**
     * Sends the selection with background left false.
     */
    fun bulkAction(ids: List<String>, isRead: Boolean) {
        submitBulkAction(ids, isRead)
    }

    /**
     * The retry lambda captures the same ids, flag and background value, so a retry repeats the
     * exact request.
     */
    private fun submitBulkAction(ids: List<String>, isRead: Boolean, background: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // loading is cleared before either outcome is posted.
            loading.postValue(true)
            val response = repository.submitSelection(ids, isRead, background)
            loading.postValue(false)
            when (response) {
                is ApiResult.Success -> {
                    bulkActionState.postValue(true to false)
                    message.postValue(response.data)
                }
                is ApiResult.Error -> {
                    bulkActionState.postValue(false to true)
                    val error = response.exception.apply {
                        retry = {
                            submitBulkAction(ids, isRead, background)
                        }
                    }
                    this@NotificationsViewModel.error.postValue(error)
                }
            }
        }
    }

    /**
     * Answers one request by id. On an error, the retry repeats the same answer.
     */
    fun performAction(isAccept: Boolean, isRead: Boolean, id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            val response = repository.setConsent(id, isAccept, isRead)
            loading.postValue(false)
            when (response) {
                is ApiResult.Success -> {
                    message.postValue(response.data)
                }
                is ApiResult.Error -> error.postValue(response.exception.apply {
                    retry = {
                        performAction(isAccept, isRead, id)
                    }
                })
            }
        }
    }

    /**
     * Example: with reset true, page becomes 1. A response with next set posts its items with
     * append false and moves page to 2, so the next call without reset asks for page 2 and posts
     * append true. With no next link, hasNextPage turns false and page stays where it was.
     */
    fun loadNotifications(reset: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (reset) page = startPage
            mutableUiState.postValue(UiState.Loading)
            val response = repository.getNotifications(page)
            mutableUiState.postValue(UiState.Idle)
            when (response) {
                is ApiResult.Success -> {
                    val append = page != startPage
                    hasNextPage = response.data.next != null
                    if (hasNextPage) page++
                    this@NotificationsViewModel.notifications.postValue(response.data.data to append)
                    // The count beside the shift-requests entry follows every load.
                    updateCount()
                }
                is ApiResult.Error -> {
                    // The error is posted with showError false. Its retry reloads from the first
                    // page and refreshes count in its own coroutine.
                    response.exception.showError = false
                    response.exception.retry = {
                        loadNotifications(true)
                        viewModelScope.launch(Dispatchers.IO) {
                            updateCount()
                        }
                    }
                    error.postValue(response.exception)
                }
            }
        }
    }

    /**
     * Returns the stored nurse type, or an empty string when none is saved.
     */
    fun getSavedUserId(): String {
        return preferences.getNurseType() ?: ""
    }

    /**
     * options is passed through as the filter. With refresh false, paging continues from the
     * current page.
     */
    fun fetchShiftRequests(options: String? = null, refresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            loadPage(refresh, options)
        }
    }

    /**
     * Follows the same paging rules as loadNotifications, always with past false. count gets the
     * response total before the requests are posted.
     */
    private suspend fun loadPage(reset: Boolean, options: String? = null) {
        if (reset) page = startPage
        mutableUiState.postValue(UiState.Loading)
        val response =
            repository.getShiftRequests(
                options = options,
                page = page,
                past = false,
            )
        mutableUiState.postValue(UiState.Idle)
        when (response) {
            is ApiResult.Success -> {
                val append = page != startPage
                hasNextPage = response.data.next != null
                if (hasNextPage) page++
                // The requests' total, which the list's "(selected/total)" count reads.
                count.postValue(response.data.count)
                shiftRequests.postValue(response.data.data to append)
            }
            is ApiResult.Error -> {
                response.exception.showError = false
                // The retry refetches from the first page with the same options.
                response.exception.retry = {
                    fetchShiftRequests(options, true)
                }
                error.postValue(response.exception)
            }
        }
    }

    /**
     * Posts updateMandatory only when the version call succeeds and asks for the mandatory dialog.
     * Errors are ignored.
     */
    fun updateCheck() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getAppVersion()
            if (result is ApiResult.Success && result.data.showUpdateMandatoryDialog) {
                updateMandatory.postValue(Unit)
            }
        }
    }

    /**
     * Answers the selected shift requests (accept or decline), one after another; the last answer's
     * message is shown, or the first failure, whose retry answers them all again.
     */
    fun performAction(ids: List<String>, isAccept: Boolean) {
        // A copy, so later changes to the caller's list cannot alter the loop or the retry.
        val requestIds = ids.toList()
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            var response: ApiResult<Message>? = null
            for (id in requestIds) {
                response = repository.setConsent(id, isAccept, true)
                // Stops at the first failure. Later ids are not sent, and earlier ones stay
                // answered.
                if (response is ApiResult.Error) break
            }
            loading.postValue(false)
            when (response) {
                is ApiResult.Success -> message.postValue(response.data)
                is ApiResult.Error -> error.postValue(response.exception.apply { retry = { performAction(requestIds, isAccept) } })
                // With empty ids no request is made, and only loading is toggled.
                null -> Unit
            }
        }
    }

    /**
     * Accept or decline of one shift request from its notification: bulkActionState's second value
     * tells the (invisible) screen that sent it whether it went through (MainLaunchCallback).
     */
    fun respondToShiftRequest(id: String, isAccept: Boolean) {
        // Sent with isRead true. A failure posts no ApiError, only the accept flag paired with
        // false.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = repository.setConsent(id, isAccept, true)) {
                is ApiResult.Success -> {
                    bulkActionState.postValue(isAccept to true)
                    message.postValue(response.data)
                }
                is ApiResult.Error -> bulkActionState.postValue(isAccept to false)
            }
        }
    }

    /** The shift-request count, as the list's shift-requests entry reads it. */
    val selectedTab: SingleLiveEvent<Int> get() = count

    /** Marks one notification read in the background (no loader), then refreshes the unread count. */
    suspend fun markNotificationRead(id: String) {
        // On failure nothing is posted and count is left unchanged.
        if (repository.submitSelection(listOf(id), true, true) is ApiResult.Success) updateCount()
    }

    /** The agency list: every pending request, from the first page when [refresh] is set. */
    fun loadShiftRequests(refresh: Boolean) = fetchShiftRequests(null, refresh)

    /** The agency list's next page. */
    fun refresh() = fetchShiftRequests(null, false)

    /** An agency request answered from its confirmation: accept or decline, [isPrompt] once queried. */
    fun respondToShiftRequest(isAccept: Boolean, isPrompt: Boolean, id: String) = performAction(isAccept, isPrompt, id)

    /**
     * Static entry points for Java callers. fetchShiftRequests here leaves refresh false, so it
     * continues paging rather than restarting.
     */
    companion object {
        @JvmStatic
        fun updateShiftRequest(viewModel: NotificationsViewModel, ids: List<String>, isAccept: Boolean) =
            viewModel.performAction(ids, isAccept)

        @JvmStatic
        fun fetchShiftRequests(viewModel: NotificationsViewModel, filter: String?) =
            viewModel.fetchShiftRequests(filter)
    }
}
