package account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import melvovan.api.ApiResult as Result
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.PersonalInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore

class PersonalDetailsViewModel(
    private val repository: ApiService,
    private val preferences: PreferenceStore
) : ViewModel() {
    val loading = MutableLiveData<Boolean?>()
    val personalInfo = SingleLiveEvent<PersonalInfo?>()
    val error = SingleLiveEvent<ApiError?>()
    val saved = SingleLiveEvent<Unit?>()
    val count = SingleLiveEvent<Int?>()

    /** The names the account screen and its logout dialog use for these calls. */
    fun fetchNotificationCount() = fetchCount()
    /** Ends the session at the backend and on the device; saved then takes the screen to sign-in. */
    fun logout() {
        viewModelScope.launch {
            loading.value = true
            val apiResult = repository.logout()
            loading.value = false
            when (apiResult) {
                is Result.Success -> saved.value = Unit
                is Result.Error -> error.value = apiResult.exception
            }
        }
    }
    fun clearCache() = savePersonalDetails()

    /**
     * A failed unread-count request is ignored, so count emits nothing.
     */
    fun fetchCount() {
        viewModelScope.launch {
            when (val s = repository.getUnreadCount()) {
                is Result.Success -> {
                    count.value = s.data
                }
                is Result.Error -> {
                }
            }
        }
    }

    fun loadPersonalDetails() {
        // Loading is cleared before the result is inspected, so it goes back to false on both
        // success and error.
        viewModelScope.launch(Dispatchers.Main) {
            loading.value = true
            val result = repository.getPersonalInfo()
            loading.value = false
            when (result) {
                is Result.Success -> {
                    // Category and occupancy ids are resolved against the stored job categories.
                    // An id with no match leaves the field null, and a null category makes the
                    // occupancy null too.
                    result.data.let { personalInfo ->
                        personalInfo.jobCategory =
                            preferences.jobCategories.firstOrNull { it.id == personalInfo.jobCategoryId }
                        personalInfo.jobOccupancy =
                            personalInfo.jobCategory?.titles?.firstOrNull { it.id == personalInfo.occupancyId }
                        this@PersonalDetailsViewModel.personalInfo.value = personalInfo
                    }
                }
                is Result.Error -> {
                    error.value = result.exception
                }
            }
        }
    }

    /**
     * Success emits saved once with Unit; failure passes the exception to error. Loading wraps the
     * request the same way as the load.
     */
    fun savePersonalDetails() {
        viewModelScope.launch {
            loading.value = true
            val apiResult = repository.refreshToken()
            loading.value = false
            when (apiResult) {
                is Result.Success -> {
                    saved.value = Unit
                }
                is Result.Error -> {
                    error.value = apiResult.exception
                }
            }
        }
    }
}
