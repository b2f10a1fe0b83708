/*
 * Fetches the history details of one opted benefit. Loading is posted, the repository is called,
 * and Idle is posted. Success goes into historyBenefitDetails, and failure goes into
 * viewErrorStatus with a retry action attached. SubmitBenefitCoroutine wraps this call as a
 * CoroutineScope lambda that can be passed to a coroutine builder.
 */
package app.banking.benefits

import melvovan.api.ApiResult
import androidx.lifecycle.MutableLiveData
import com.pelnora.melvovan.data.model.HistoryBenefitDetails

suspend fun submitBenefit(viewModel: EnrolmentViewModel, benefitId: String, planOptedId:
    String) {
    viewModel.viewState.postValue(EnrolmentViewModel.ViewState.Loading)
    val result = viewModel.repository.getHistoryBenefitDetails(benefitId, planOptedId)
    viewModel.viewState.postValue(EnrolmentViewModel.ViewState.Idle)
    when (result) {
        is ApiResult.Success -> (viewModel.historyBenefitDetails as MutableLiveData<HistoryBenefitDetails>)
            .postValue(result.data)
        is ApiResult.Error -> {
            result.exception.retryable = false
            // The retry calls loadOptedBenefit with benefitId and planOptedId; it does not run
            // this function again.
            result.exception.retryAction = {
                viewModel.loadOptedBenefit(benefitId, planOptedId)
            }
            viewModel.viewErrorStatus.postValue(result.exception)
        }
    }
}

/** [submitBenefit] as a coroutine block (completion is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SubmitBenefitCoroutine(viewModel: EnrolmentViewModel, benefitId: String, planOptedId: String, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { submitBenefit(viewModel, benefitId, planOptedId) }
