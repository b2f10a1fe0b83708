/*
 * Holds the enrolment screens' state and runs the API calls for dependents, eligible plans,
 * enrolment options and submission. Each load method launches on Dispatchers.IO and posts Loading
 * to screenState. It then calls the repository and posts Done. On success it publishes the data to
 * its LiveData. On failure it attaches a retry lambda to the ApiError and emits it through
 * errorEvent. The selections in the two SnapshotStateLists feed confirmAndAdd, which hands them to
 * the submitEnrolment extension. Values are written with postValue from background threads, so
 * they reach observers asynchronously on the main thread.
 */
package app.benefits.eligible

import melvovan.api.ApiResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import com.pelnora.melvovan.data.model.Dependent
import com.pelnora.melvovan.data.model.EnrolmentOption
import com.pelnora.melvovan.data.model.PlanDetails
import com.pelnora.melvovan.data.model.SelectEnrollmentOptionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateList

class EnrolmentViewModel( val repository: ApiService) : ViewModel()
{
    /**
     * Loading is posted while a request is in flight, and Done is posted after it on both success
     * and error.
     */
    sealed class ScreenState
    {
        object Loading : ScreenState()
        object Done : ScreenState()
    }

    private val screenState = MutableLiveData<ScreenState>(ScreenState.Done)
    /**
     * This exposes the same mutable instance as screenState, so observers can write to it as well
     * as read it.
     */
    val screenStateLiveData: MutableLiveData<ScreenState> = screenState

    /**
     * All failures from this class and its extensions arrive here. Load errors carry a retry
     * lambda, while fetch and submit errors are only marked retryable.
     */
    val errorEvent = SingleLiveEvent<ApiError>()
    val planDetails = MutableLiveData<List<PlanDetails>>()
    val enrolmentOptions = MutableLiveData<List<EnrolmentOption>>()

    val enrolLoading = MutableLiveData<Boolean>()
    val canSubmit = MutableLiveData(false)
    val enrolmentResult = MutableLiveData<SelectEnrollmentOptionResponse>()

    /**
     * Holds (id, id) pairs. submitEnrolment sends the first element of each pair as the opted plan
     * ids.
     */
    val selectedBenefits = SnapshotStateList<Pair<String, String>>()

    /** The dependents checked on the add-dependents screen, as (dependent id, relation) pairs. */
    val selectedDependents = SnapshotStateList<Pair<String, String>>()

    /** Adds each checked dependent to the enrolment [optedPlanId] (submitMultiple); submitSuccess follows. */
    fun confirmAndAdd(optedPlanId: String)
    {
        // Clearing first leaves exactly one entry; for example, confirmAndAdd("p1") leaves [("p1",
        // "p1")].
        selectedBenefits.clear()
        selectedBenefits.add(optedPlanId to optedPlanId)
        // The ids are copied on the calling thread before the coroutine starts, so later UI edits
        // to the list do not change this submission.
        val dependentIds = selectedDependents.map { it.first }
        viewModelScope.launch(Dispatchers.IO) {
            // Submissions run one after another in a single coroutine. An error posts to
            // errorEvent without stopping the loop. With three dependents, submitSuccess can fire
            // up to three times; with none, no request is made.
            dependentIds.forEach { submitEnrolment(it, optedPlanId) }
        }
    }

    /**
     * Despite its name, this fetches the dependents list into dependents.
     */
    fun loadOptions()
    {
        viewModelScope.launch(Dispatchers.IO) {
            screenState.postValue(ScreenState.Loading)
            when (val result = repository.getDependents())
            {
                is ApiResult.Success ->
                {
                    screenState.postValue(ScreenState.Done)
                    dependents.postValue(result.data)
                }
                is ApiResult.Error ->
                {
                    screenState.postValue(ScreenState.Done)
                    result.exception.retryable = false
                    // The retry reruns the whole load even though retryable is false.
                    result.exception.retry = { loadOptions() }
                    errorEvent.postValue(result.exception)
                }
            }
        }
    }

    val dependents = MutableLiveData<List<Dependent>>()

    /**
     * Starts as false so the submit spinner is hidden before any submission.
     */
    val submitLoading = MutableLiveData<Boolean>(false)
    val submitSuccess = MutableLiveData<Unit>()

    fun loadPlans(id: String)
    {
        viewModelScope.launch(Dispatchers.IO) {
            screenState.postValue(ScreenState.Loading)
            when (val result = repository.getEligiblePlans(id))
            {
                is ApiResult.Success ->
                {
                    screenState.postValue(ScreenState.Done)
                    // Only the planDetails part of the response is kept.
                    planDetails.postValue(result.data.planDetails)
                }
                is ApiResult.Error ->
                {
                    screenState.postValue(ScreenState.Done)
                    result.exception.retryable = false
                    result.exception.retry = { loadPlans(id) }
                    errorEvent.postValue(result.exception)
                }
            }
        }
    }

    fun selectPlan(benefitId: String, planId: String)
    {
        viewModelScope.launch(Dispatchers.IO) {
            screenState.postValue(ScreenState.Loading)
            when (val result = repository.getEnrolmentOptions(benefitId, planId))
            {
                is ApiResult.Success ->
                {
                    screenState.postValue(ScreenState.Done)
                    enrolmentOptions.postValue(result.data)
                }
                is ApiResult.Error ->
                {
                    screenState.postValue(ScreenState.Done)
                    result.exception.retryable = false
                    // The retry captures both ids, so it repeats the same selection.
                    result.exception.retry = { selectPlan(benefitId, planId) }
                    errorEvent.postValue(result.exception)
                }
            }
        }
    }

}
