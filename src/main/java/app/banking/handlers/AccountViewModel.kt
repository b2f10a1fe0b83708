/*
 * Runs the account lookup and PIN submission for a screen through ApiService, showing progress in
 * state and sending each outcome through single-shot event fields. fetchAccountStatus is the entry
 * point. A found account stores its id, marks the account created and emits switchResult with
 * false. An account that is not found resets the profile-switched flag and chains into
 * switchAccount, which loads the bank home and emits true on success or false on failure.
 * submitPin runs on its own, sending the PIN to acceptTerms. Each request sets Loading while it
 * runs and Idle after, and each failure gets an onRetry closure that reruns the same call with the
 * same arguments.
 */
package app.banking.handlers

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.AccountStatus
import melvovan.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore

class AccountViewModel(
    private val repository: ApiService,
    val preferences: PreferenceStore
): ViewModel() {


    /**
     * Only Idle and Loading exist, so the state carries progress only and every result travels
     * through the event fields.
     */
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
    }

    /**
     * Starts as Idle, so observers see no loading before the first request.
     */
    private val mutableState = MutableLiveData<UiState>(UiState.Idle)
    val state: LiveData<UiState> = mutableState
    val errorMessage = SingleLiveEvent<String>()
    val submitPinError = SingleLiveEvent<ApiError>()
    val fetchError = SingleLiveEvent<ApiError>()
    val switchResult = SingleLiveEvent<Pair<AccountStatus, Boolean>>()

    var initialLoad = true
    /**
     * Stays empty until a found account sets it from melvovanId.
     */
    var accountId = ""

    /** The found account's id, as the gate's handlers read it. */
    val melvovanId: String get() = accountId
    val prefs: PreferenceStore get() = preferences
    /** Errors to show (a failed PIN lands here after the field is cleared). */
    val apiError: SingleLiveEvent<ApiError> get() = fetchError

    /**
     * Alias, so callers using either name run the same lookup.
     */
    fun fetchBankingAccount() = fetchAccountStatus()

    fun fetchAccountStatus() {
        // Runs on the Main dispatcher because LiveData.value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = UiState.Loading
            val result = repository.getAccountStatus()
            when (result) {
                is ApiResult.Success -> {
                    val accountStatus = result.data
                    // This branch leaves the state at Loading, and switchAccount sets Idle once
                    // its own request finishes.
                    if (!accountStatus.accountFound) {
                        // The core-ktx edit block applies this write to the underlying
                        // SharedPreferences.
                        preferences.preferences.edit {
                            putBoolean("is_profile_switched", false)
                        }
                        switchAccount(accountStatus)
                    } else {
                        mutableState.value = UiState.Idle
                        // The id is set before switchResult fires, so observers that read
                        // melvovanId on that event see the new value.
                        accountId = accountStatus.melvovanId
                        preferences.setAccountCreated(true)
                        // The false flag marks that no switch took place, and only a successful
                        // switchAccount emits true.
                        switchResult.value = Pair(accountStatus, false)
                    }
                }
                is ApiResult.Error -> {
                    mutableState.value = UiState.Idle
                    // The error is published as not retryable but still carries a callback that
                    // reruns the whole lookup.
                    result.exception.retryable = false
                    result.exception.onRetry = { fetchAccountStatus() }
                    fetchError.value = result.exception
                }
            }
        }
    }

    /**
     * Called only from the not-found branch of fetchAccountStatus.
     */
    private fun switchAccount(accountStatus: AccountStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = UiState.Loading
            val result = repository.getBankHome()
            // Idle is set before the branch so that success and failure both clear loading.
            mutableState.value = UiState.Idle
            when (result) {
                is ApiResult.Success -> switchResult.value = Pair(accountStatus, true)
                is ApiResult.Error -> {
                    result.exception.retryable = false
                    result.exception.onRetry = {
                        switchAccount(accountStatus)
                    }
                    // Observers see the failure only as the false flag, and the retry callback
                    // reruns switchAccount with the same status.
                    switchResult.value = Pair(accountStatus, false)
                }
            }
        }
    }

    fun submitPin(pin: String) {
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = UiState.Loading
            val result = repository.acceptTerms(pin)
            mutableState.value = UiState.Idle
            when (result) {
                is ApiResult.Success -> errorMessage.value = result.data.message
                is ApiResult.Error -> {
                    // retryable is left as received, unlike in the other two calls, and the
                    // closure captures the same pin for a retry.
                    result.exception.onRetry = { submitPin(pin) }
                    submitPinError.value = result.exception
                }
            }
        }
    }
}
