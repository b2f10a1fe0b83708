/*
 * Submits one dependent's enrolment in planId, with submitLoading set around the call, and posts
 * submitSuccess or the error, marked retryable, to errorEvent.
 */
package app.benefits.eligible

import melvovan.api.ApiResult

suspend fun EnrolmentViewModel.submitEnrolment( dependentId: String, planId: String)
{
    submitLoading.postValue(true)
    val planOptedIds = ArrayList<String>()
    // The opted ids are read from selectedBenefits at call time; for example, [("p1", "p1")] sends
    // ["p1"].
    selectedBenefits.forEach { pair -> planOptedIds.add(pair.first) }

    when (val result = repository.submitMultiple(dependentId, planId, planOptedIds))
    {
        is ApiResult.Success ->
        {
            submitLoading.postValue(false)
            submitSuccess.postValue(Unit)
        }
        is ApiResult.Error ->
        {
            // When confirmAndAdd submits several dependents, submitLoading drops to false after
            // each one.
            submitLoading.postValue(false)
            result.exception.retryable = true
            errorEvent.postValue(result.exception)
        }
    }
}
