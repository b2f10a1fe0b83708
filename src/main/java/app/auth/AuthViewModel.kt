/*
 * Drives the sign-in screens by holding LiveData that the UI observes and running the backend
 * calls behind OTP entry, profile listing, profile choice, logout and token refresh. Most actions
 * launch on the IO dispatcher, post Loading, await one ApiService call, post Idle, then put the
 * data in a result LiveData or send the ApiError through dialogEvent. The error paths of
 * loadProfiles, submitOtp and selectProfile make the error non-dismissible and attach a retry that
 * runs the same call again. loadProfiles reads statusFilters, which the delegated filter
 * properties share.
 */
package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import melvovan.api.ApiResult
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.data.model.MultipleProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthViewModel(
    val userRepository: ApiService,
) : ViewModel() {

    /**
     * The Boolean is true for the calls from user() and refresh() and false for the other three.
     * Updates use postValue because they are made from IO threads.
     */
    val loadingState = MutableLiveData<Pair<UiState, Boolean>>(Pair(UiState.Idle, false))
    /**
     * Points to the same object as loadingState rather than a read-only view, so a write through
     * either name changes both.
     */
    val loadingStateLive = loadingState
    val dialogEvent = SingleLiveEvent<ApiError>()

    val canResend = MutableLiveData(false)
    val otpVerified = MutableLiveData(false)
    val profileSelectResult = MutableLiveData<AuthResponse?>(null)
    /** The chosen profile's session, under the name its handler resets it by. */
    val authResponse: MutableLiveData<AuthResponse?> get() = profileSelectResult
    val refreshEvent = SingleLiveEvent<Unit>()
    val otpVerifyResult = MutableLiveData<AuthResponse?>(null)
    val profilesResult = MutableLiveData<List<MultipleProfile>>()

    /**
     * Null and empty both make loadProfiles send an empty status list and a null flag.
     */
    var statusFilters: List<String>? = null
    var refreshRequested: Boolean = false

    /** Whether a status filter is applied, under the names the filter screen's listeners use. */
    var filterApplied: Boolean by ::refreshRequested
    var applyClicked: Boolean by ::refreshRequested
    /**
     * Kotlin names the default setter of an "is" property setFilterApplied, which would clash on
     * the JVM with filterApplied's setter. The JvmName gives it a distinct name.
     */
    @set:JvmName("setIsFilterApplied") var isFilterApplied: Boolean by ::refreshRequested

    /** The applied status filter, under the names the filter screen's listeners use. */
    var selectedFilter: List<String>? by ::statusFilters
    var appliedFilter: List<String>? by ::statusFilters
    var selectedFilters: List<String>? by ::statusFilters

    /** True when none of the listed profiles is an external (EN) one. */
    val isEnProfileMissing = MutableLiveData<Boolean>()

    /** Set once the user closes the "complete onboarding" row, which then stays hidden. */
    var isOnboardingDismissed: Boolean = false

    /** Logout from the profile chooser: ends the session; otpVerified then tells the screen to leave. */
    suspend fun user() {
        loadingState.postValue(Pair(UiState.Loading, true))
        // Runs in the caller's coroutine context rather than a launched IO job, so the caller
        // suspends until logout returns.
        val result = userRepository.logout()
        // Idle is posted before branching, so the spinner clears on success and on error.
        loadingState.postValue(Pair(UiState.Idle, true))
        when (result) {
            is ApiResult.Success -> otpVerified.postValue(true)
            is ApiResult.Error -> dialogEvent.postValue(result.exception)
        }
    }

    /** Pull-to-refresh: loads the profiles again with the current filters. */
    fun refreshProfiles() = loadProfiles()

    /** Asks the backend whether this app version must be updated (refreshEvent fires if so). */
    suspend fun checkAppVersion() = MandatoryUpdateCheckLambda(this)()
    /**
     * Not assigned in this class, so reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedProfile: MultipleProfile
    fun loadProfiles() {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(Pair(UiState.Loading, false))
            val names= ArrayList<String>()
            var flag:String? =null
            // Maps display labels to request values, so ["Active", "External", "Draft"] gives
            // names ["ACTIVE", "Draft"] and flag "EN". Labels that are not recognised pass through
            // unchanged.
            statusFilters?.forEach { name->
                when(name){
                    "Active"->{
                        names.add("ACTIVE")
                    }
                    "Pending"->{
                        names.add("PENDING")
                    }
                    "In Active"->{
                        names.add("INACTIVE")
                    }
                    // "External" is sent as a separate flag, not as a status
                    "External"->{
                        // External is carried only by this flag, so repeating the label changes
                        // nothing.
                        flag="EN"
                    }
                    "Invited"->{
                        names.add("INVITED")
                    }
                    else->{
                        names.add(name)
                    }
                }
            }
            val result = userRepository.uploadBatch(names,flag)
            // Idle is posted before the result is examined, so loading ends whether the call
            // succeeds or fails.
            loadingState.postValue(Pair(UiState.Idle, false))
            when (result) {
                is ApiResult.Success -> profilesResult.postValue(result.data)
                is ApiResult.Error -> {

                    result.exception.dismissible = false
                    // The retry calls loadProfiles again, which reads statusFilters at that time,
                    // so it uses the filters current when retried rather than those of the failed
                    // call.
                    result.exception.retry = {
                        loadProfiles()
                    }
                    dialogEvent.postValue(result.exception)
                }
            }
        }
    }

    fun submitOtp(countryCode: String, phone: String, otpCode: String, isSessionExpired: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {

            loadingState.postValue(Pair(UiState.Loading, false))
            // The call takes phone before countryCode, the reverse of submitOtp's own parameter
            // order.
            val result = userRepository.authenticate(phone,countryCode,otpCode,isSessionExpired)
            loadingState.postValue(Pair(UiState.Idle, false))
            when (result) {
                is ApiResult.Success -> {
                    otpVerifyResult.postValue(result.data)
                }

                is ApiResult.Error -> {
                    result.exception.dismissible = false
                    result.exception.retry = {
                        submitOtp(countryCode, phone, otpCode, false)
                    }
                    dialogEvent.postValue(result.exception)
                }
            }

        }
    }

    fun selectProfile(profileId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(Pair(UiState.Loading, false))
            val result = userRepository.refreshSession(profileId)
            loadingState.postValue(Pair(UiState.Idle, false))
            when (result) {
                is ApiResult.Success -> {
                    profileSelectResult.postValue(result.data)
                }

                is ApiResult.Error -> {
                    result.exception.dismissible = false
                    // The retry repeats the switch with the same profileId.
                    result.exception.retry = {
                        selectProfile(profileId)
                    }
                    dialogEvent.postValue(result.exception)
                }
            }
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(Pair(UiState.Loading, true))
            val result = userRepository.refreshToken()
            loadingState.postValue(Pair(UiState.Idle,true))
            when (result) {
                is ApiResult.Success -> {
                    otpVerified.postValue(true)
                }

                is ApiResult.Error -> {
                    // Unlike the other launched calls, this error gets no retry and its
                    // dismissible flag is left as received.
                    dialogEvent.postValue(result.exception)
                }
            }
        }
    }

}
