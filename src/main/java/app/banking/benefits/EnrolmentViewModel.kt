/*
 * Holds the state for the benefit enrolment screens and loads it from ApiService on the IO
 * dispatcher. Every load follows the same shape: set the loading flag, call the repository, clear
 * the flag, then post either the data to its LiveData or the ApiError to `errorEvent`. Each
 * ApiError gets a `retryAction` that repeats the same call with the same arguments. Form input
 * lives in Compose state (`enteredText`, `selectedFile`, `dependentPairs`), and `submitEnrolment`
 * reads it at call time. Paged opted transactions depend on `benefitId`, `planId` and
 * `optedPlanId` being assigned before `pagingQuery` gets a value.
 */
package app.banking.benefits

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.api.ApiService
import app.history.OptedTransactionsSource
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import melvovan.api.ApiResult
import com.pelnora.melvovan.data.model.ChangeEnrollmentOption
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.data.model.EnrolmentOption
import com.pelnora.melvovan.data.model.HistoryBenefitDetails
import com.pelnora.melvovan.data.model.OptedBenefitDetails
import com.pelnora.melvovan.data.model.PlanDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class EnrolmentViewModel(
    val repository: ApiService
) : ViewModel() {

    /**
     * Has only Idle and Loading. It is exposed read-only as `publicViewState` and mutable as
     * `viewState`; errors travel separately through `errorEvent`.
     */
    private val _viewState = MutableLiveData<ViewState>(ViewState.Idle)
    val publicViewState: LiveData<ViewState> = _viewState
    val errorEvent = SingleLiveEvent<ApiError>()
    val optedBenefitDetails = MutableLiveData<OptedBenefitDetails?>(null)
    val planDetails = MutableLiveData<PlanDetails?>()
    val enrolmentOptions = MutableLiveData<List<EnrolmentOption>?>(null)
    val isProcessing = MutableLiveData(false)


    val selectedPlan = mutableStateOf<Pair<String, EnrolmentOption>?>(null)
    val refreshedData = mutableStateOf<List<Dependent>?>(emptyList())
    val isAgreed = mutableStateOf(false)
    /** Whether the change can be saved, as the change-option screen's form reports it (enables its save button). */
    val userStatus get() = isProcessing
    /**
     * Only the first element of each pair is sent on submit.
     */
    val dependentPairs = SnapshotStateList<Pair<String, String>>()
    val isEditing = mutableStateOf(false)

    var attachmentFile: File? = null

    val selectedFile = mutableStateOf<File?>(null)
    val enteredText = mutableStateOf("")
    val isFormValid = mutableStateOf(false)

    val dependents = MutableLiveData<List<Dependent>?>()
    val changeEnrollmentResult = MutableLiveData<ChangeEnrollmentOption?>()
    val isLoading = MutableLiveData(false)
    /**
     * These are lateinit, so `pagedDependents` throws UninitializedPropertyAccessException if
     * `pagingQuery` emits before all three are set.
     */
    lateinit var benefitId: String
    lateinit var planId: String
    lateinit var optedPlanId: String
    val pagingQuery = MutableLiveData<OptedTransactionsSource>()
    /**
     * Each new OptedTransactionsSource posted to `pagingQuery` swaps in a fresh paged stream.
     * `cachedIn(viewModelScope)` keeps the loaded pages for the life of the ViewModel.
     */
    val pagedDependents = pagingQuery.switchMap { pagingSource ->
        repository.getOptedTransactions(pagingSource, benefitId, planId, optedPlanId)
            .cachedIn(viewModelScope).asLiveData()
    }
    val isSubmitting = MutableLiveData<Boolean?>()
    val historyBenefitDetails = MutableLiveData<HistoryBenefitDetails?>(null)

    // The coroutines run off the main thread, so LiveData updates are posted.
    fun loadEnrolmentOptions(benefitId: String, planId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _viewState.postValue(ViewState.Loading)
            val result = repository.getEnrolmentOptions(benefitId, planId)
            // Idle is posted before the result is checked, so the loading state clears on both
            // success and error.
            _viewState.postValue(ViewState.Idle)
            when (result) {
                is ApiResult.Success -> {
                    enrolmentOptions.postValue(result.data)
                    // Once the options arrive, dependents are fetched in quiet mode: the result
                    // goes into `refreshedData` and the view state is not touched.
                    loadDependents(false)
                }
                is ApiResult.Error -> {
                    // The error is flagged not to display, and the retry closure captures the same
                    // `benefitId` and `planId`, so an observer can rerun the exact request.
                    result.exception.shouldDisplay = false
                    result.exception.retryAction = { loadEnrolmentOptions(benefitId, planId) }
                    errorEvent.postValue(result.exception)
                }
            }
        }
    }

    fun loadOptedBenefit(benefitId: String, optedPlanId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _viewState.postValue(ViewState.Loading)
            val result = repository.getOptedBenefitDetails(benefitId, optedPlanId)
            _viewState.postValue(ViewState.Idle)
            when (result) {
                is ApiResult.Success<OptedBenefitDetails> -> {
                    optedBenefitDetails.postValue(result.data)
                }
                is ApiResult.Error -> {
                    result.exception.shouldDisplay = false
                    result.exception.retryAction = { loadOptedBenefit(benefitId, optedPlanId) }
                    errorEvent.postValue(result.exception)
                }
            }
        }
    }

    fun submitEnrolment(benefitId: String, planOptedId: String, enrolmentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            // Collects the first value of each pair. For example, pairs [("a","x"), ("b","y")]
            // produce ["a","b"].
            val dependent = ArrayList<String>()
            dependentPairs.forEach {
                dependent += it.first
            }
            // Reads `enteredText` and `selectedFile` as they are at this moment; edits made after
            // the launch are not included.
            val result = repository.uploadReceipt(
                benefitId,
                planOptedId,
                enrolmentId,
                enteredText.value,
                selectedFile.value,
                dependent
            )
            // Cleared before the result is checked, so `isLoading` also drops when the upload
            // fails.
            isLoading.postValue(false)

            when (result) {
                is ApiResult.Success<ChangeEnrollmentOption?> -> {
                    changeEnrollmentResult.postValue(result.data)
                }
                is ApiResult.Error -> {
                    result.exception.shouldDisplay = false
                    result.exception.retryAction = {
                        submitEnrolment(benefitId,planOptedId,enrolmentId)
                    }
                    errorEvent.postValue(result.exception)
                }
            }
        }
    }


    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
    }

    fun loadDependents(shouldLoadFull: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The flag picks the mode. With true, the view state shows Loading and the result goes
            // to the `dependents` LiveData. With false, nothing toggles and the result goes
            // straight into the `refreshedData` Compose state.
            if (shouldLoadFull)
                _viewState.postValue(ViewState.Loading)
            val result = repository.getDependents()

            if (shouldLoadFull)
                _viewState.postValue(ViewState.Idle)

            when (result) {
                is ApiResult.Success<List<Dependent>?> -> {
                    if (shouldLoadFull) {
                        dependents.postValue(result.data)
                    } else {
                        // `refreshedData` is Compose state, not LiveData, so it is assigned
                        // directly instead of posted.
                        refreshedData.value = result.data
                    }
                }

                is ApiResult.Error -> {
                    result.exception.shouldDisplay = false
                    // The retry reruns in quiet mode whatever flag the failed call used.
                    result.exception.retryAction = { loadDependents(false) }
                    errorEvent.postValue(result.exception)
                }
            }
        }
    }

    /** The state and error streams under the names the suspend helpers of this package post to. */
    val viewState: MutableLiveData<ViewState> get() = _viewState
    val viewErrorStatus: SingleLiveEvent<ApiError> get() = errorEvent

    /** A past enrolment's details (getHistoryBenefitDetails) into historyBenefitDetails. */
    suspend fun fetchBenefitHistory(benefitId: String, optedPlanId: String) = submitBenefit(this, benefitId, optedPlanId)

    /** Pull-to-refresh of a past enrolment's details. */
    fun submitBenefit(benefitId: String, optedPlanId: String) {
        // `this@EnrolmentViewModel` is needed because inside `launch` the plain `this` is the
        // CoroutineScope, not the ViewModel.
        viewModelScope.launch(Dispatchers.IO) { submitBenefit(this@EnrolmentViewModel, benefitId, optedPlanId) }
    }

    /** The opted plan's details (getPlanDetails) into planDetails. */
    fun reloadPlanWithEnrollments(benefitId: String, planId: String) {
        // The same qualified receiver hands the ViewModel, not the coroutine scope, to
        // `reloadBenefit`.
        viewModelScope.launch(Dispatchers.IO) { reloadBenefit(this@EnrolmentViewModel, benefitId, planId) }
    }

    /** Sends the opt-out reason with the chosen document; isSubmitting turns true once it is accepted. */
    suspend fun optOutBenefit(benefitId: String, optedPlanId: String, reason: String) =
        uploadDocument(this, benefitId, optedPlanId, reason)

    /**
     * Both parts must hold. Text "abc" with no file gives false, an empty text with a file gives
     * false, and "abc" with a file gives true.
     */
    fun updateFormValidity() {
        isFormValid.value = enteredText.value.isNotEmpty() && selectedFile.value != null
    }
}
