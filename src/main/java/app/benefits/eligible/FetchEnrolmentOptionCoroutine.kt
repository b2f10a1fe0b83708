/*
 * Sends the enrolment-option selection for one dependent, plan and benefit, with enrolLoading set
 * around the call. The response goes to enrolmentResult, or the error goes to errorEvent marked
 * retryable with no retry lambda. It runs in the caller's coroutine context.
 */
package app.benefits.eligible

import melvovan.api.ApiResult

suspend fun EnrolmentViewModel.fetchEnrolmentOption(dependentID: String,
                                                              planUuID: String, benefitUuID: String)
{
    enrolLoading.postValue(true)
    when (val result = repository.selectEnrollmentOption(dependentID, planUuID, benefitUuID))
    {
        is ApiResult.Success ->
        {
            enrolLoading.postValue(false)
            enrolmentResult.postValue(result.data)
        }
        is ApiResult.Error ->
        {
            enrolLoading.postValue(false)
            result.exception.retryable = true
            errorEvent.postValue(result.exception)
        }
    }
}
