/*
 * Fetches plan details for a benefit and a plan, with the Loading view state posted before the
 * repository call and Idle posted after it.
 */
package app.banking.benefits

import melvovan.api.ApiResult
import androidx.lifecycle.MutableLiveData
import com.pelnora.melvovan.data.model.PlanDetails

suspend fun reloadBenefit(viewModel: EnrolmentViewModel, benefitId: String, planId: String) {
    viewModel.viewState.postValue(EnrolmentViewModel.ViewState.Loading)
    val result = viewModel.repository.getPlanDetails(benefitId, planId)
    // Idle is posted before the result is checked, so both success and failure end the loading
    // state.
    viewModel.viewState.postValue(EnrolmentViewModel.ViewState.Idle)
    when (result) {
        is ApiResult.Success -> (viewModel.planDetails as MutableLiveData<PlanDetails>).postValue(result.data)
        is ApiResult.Error -> {
            // The error is marked as not retryable, but it still gets a retry action that calls
            // loadOptedBenefit with the same benefitId and planId.
            result.exception.retryable = false
            result.exception.retryAction = {
                viewModel.loadOptedBenefit(benefitId, planId)
            }
            viewModel.viewErrorStatus.postValue(result.exception)
        }
    }
}
