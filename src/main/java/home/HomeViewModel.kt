package home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import melvovan.api.ApiResult

/**
 * MainActivity's view model: switches to the profile a push message is addressed to, and carries
 * the live-timer state pushes report.
 */
class HomeViewModel(val userRepository: ApiService) : ViewModel() {

    /** True while a profile switch started from a push is running. */
    var isRefreshing = false

    /** Posts true once the switch to the push's profile is done, so the push is handled then. */
    val breakActive = MutableLiveData<Boolean>()

    /** Set when a live-notification push says the nurse is clocked in. */
    val clockedIn = MutableLiveData<Boolean>()

    /**
     * Signs in as the profile with this id (a new session for it is stored by the repository),
     * then lets MainActivity handle the push that asked for it.
     */
    suspend fun switchProfile(userId: String, fromLiveNotification: Boolean) {
        val result = userRepository.refreshSession(userId)
        isRefreshing = false
        if (result is ApiResult.Success) {
            breakActive.postValue(true)
        }
    }

    /** Clears, on the backend, the push notification with this id that opened the app. */
    suspend fun syncProfile(id: String) {
        userRepository.deleteNotification(id)
    }

    /** Reports the nurse's answer to a video call (e.g. "ACCEPTED") for the call's room. */
    suspend fun updateCallStatus(roomName: String, status: String) {
        userRepository.postMessage(roomName, status)
    }
}
