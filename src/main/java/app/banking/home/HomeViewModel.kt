/*
 * Loads the banking home screen's data and publishes each result once through the SingleLiveEvent
 * fields, with progress in state. refresh sets Loading, fetches the stats, and then calls
 * fetchBankHome. When the nurse type is "IN", it first fetches the benefit stats in a nested
 * coroutine. fetchBankHome saves the account number and join year to preferences, then emits
 * BankHome. Every error path sets state back to Ready and sends the exception to errorEvent with
 * showError off and a retry lambda.
 */
package app.banking.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.BankHome
import com.pelnora.melvovan.data.model.DorroVoStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore

class HomeViewModel(
    val repository: ApiService,
    val preferences: PreferenceStore
) : ViewModel() {

    sealed class UiState {
        object Ready : UiState()
        object Loading : UiState()
    }

    /**
     * Starts as Ready. After refresh sets Loading, state stays Loading until fetchBankHome
     * finishes or any step fails.
     */
    private val mutableState = MutableLiveData<UiState>(UiState.Ready)

    val state: LiveData<UiState> = mutableState

    val errorEvent = SingleLiveEvent<ApiError>()

    val bankHome = SingleLiveEvent<BankHome>()

    val dorroVoStats = SingleLiveEvent<DorroVoStats>()

    val eligibleCount = SingleLiveEvent<Int>()

    val benefitsCount = SingleLiveEvent<Int>()

    fun fetchBankHome() {
        viewModelScope.launch(Dispatchers.Main) {
            when (val result = repository.getBankHome()) {
                is ApiResult.Success -> {
                    mutableState.value = UiState.Ready
                    val value = result.data
                    // Both values are written to preferences before bankHome fires, so observers
                    // can already read them.
                    preferences.getPreferences().edit().putString(
                        "my_account_number", value.accountNumber
                    ).apply()
                    preferences.getPreferences().edit().putInt(
                        "date_joined", value.yearJoined
                    ).apply()
                    bankHome.value = value
                }
                is ApiResult.Error -> {
                    mutableState.value = UiState.Ready
                    result.exception.apply {
                        showError = false
                        // Retry reruns only the home request, not the stats calls that came before
                        // it.
                        retry = { fetchBankHome() }
                    }.also { errorEvent.value = it }
                }
            }
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = UiState.Loading
            when(val result = repository.getDorroVoStats()) {
                is ApiResult.Success -> {
                    dorroVoStats.value = result.data
                    // A null nurse type becomes "" and so never matches "IN". Only the "IN" case
                    // fetches benefit stats before the home request.
                    if ((preferences.getNurseType() ?: "") == "IN") {
                        viewModelScope.launch(Dispatchers.Main) {
                            when(val result = repository.getBenefitStats()) {
                                is ApiResult.Success -> {
                                    benefitsCount.value = result.data.eligibleBenefitsCount
                                    fetchBankHome()
                                }
                                is ApiResult.Error -> {
                                    mutableState.value = UiState.Ready
                                    result.exception.apply {
                                        showError = false
                                        // Retry reruns the whole refresh, so the stats are fetched
                                        // again and state returns to Loading.
                                        retry = { refresh() }
                                    }.also { errorEvent.value = it }
                                }
                            }
                        }
                    } else {
                        fetchBankHome()
                    }
                }
                is ApiResult.Error -> {
                    mutableState.value = UiState.Ready
                    result.exception.apply {
                        showError = false
                        retry = { refresh() }
                    }.also { errorEvent.value = it }
                }
            }
        }
    }

    var firstLoad = true

    /**
     * Whether the balance is masked; the eye icon flips it before the fragment applies it.
     */
    var isBalanceHidden = false

    /**
     * This is the inverse view of isBalanceHidden. Setting it stores the negation, so the two can
     * never disagree.
     */
    var isBalanceVisible: Boolean
        get() = !isBalanceHidden
        set(value) { isBalanceHidden = !value }

    /**
     * Returns the same benefitsCount event object, not a copy of its value.
     */
    val eligibleBenefitsCount get() = benefitsCount
}
