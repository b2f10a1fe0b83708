package app.benefits.eligible

import melvovan.api.Result2

suspend fun EnrolmentViewModel.submitEnrolment( dependentId: String, planId: String)
{
    submitLoading.k(true)
    // Only the first value of each selected pair is sent; an empty selection sends an empty list.
    val planOptedIds = ArrayList<String>()
    selectedBenefits.forEach { pair -> planOptedIds.add(pair.first) }

    when (val result = repository.submitMultiple(dependentId, planId, planOptedIds))
    {
        is Result2.Success ->
        {
            submitLoading.k(false)
            submitSuccess.k(Unit)
        }
        is Result2.Error ->
        {
            submitLoading.k(false)
            result.exception.retryable = true
            errorEvent.k(result.exception)
        }
    }
}
