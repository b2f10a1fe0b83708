package app.managenotifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melvovan.api.ApiResult

/**
 * Holds the nurse's push-notification preference for ManageNotificationsActivity: loads it from
 * the personal details and sends every change to the backend; failures come out as toastMessage.
 */
class ManageNotificationsViewModel(private val repository: ApiService) : ViewModel() {
    val notificationsEnabled = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val toastMessage = SingleLiveEvent<String>()

    suspend fun loadState() {
        isLoading.postValue(true)
        val result = repository.getPersonalInfo()
        isLoading.postValue(false)
        when (result) {
            is ApiResult.Success -> notificationsEnabled.postValue(result.data.isNotificationEnable)
            is ApiResult.Error -> toastMessage.postValue(result.exception.localizedMessage)
        }
    }

    /**
     * A value equal to the one shown (as when the loaded state is set on the switch) sends nothing.
     * On failure the switch goes back to the last saved value.
     */
    @Suppress("FunctionParameterNaming")
    fun updateNotificationsSettings(location_enables: Int, notifications_enables: Int) {
        val enabled = notifications_enables == 1
        if (notificationsEnabled.value == enabled) return
        val previous = notificationsEnabled.value
        notificationsEnabled.value = enabled
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            val result = repository.updateNotificationSettings(location_enables, notifications_enables)
            isLoading.postValue(false)
            when (result) {
                is ApiResult.Success -> Unit
                is ApiResult.Error -> {
                    notificationsEnabled.postValue(previous ?: !enabled)
                    toastMessage.postValue(result.exception.localizedMessage)
                }
            }
        }
    }
}
