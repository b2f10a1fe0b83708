package app.benefits.eligible

import melvovan.api.Result2

suspend fun EnrolmentViewModel.fetchEnrolmentOption(dependentID: String,
                                                              planUuID: String, benefitUuID: String)
{
    // enrolLoading is reset to false on both outcomes, so it never stays true after a reply.
    enrolLoading.postValue(true)
    when (val result = repository.selectEnrollmentOption(dependentID, planUuID, benefitUuID))
    {
        is Result2.Success ->
        {
            enrolLoading.postValue(false)
            enrolmentResult.postValue(result.data)
        }
        is Result2.Error ->
        {
            enrolLoading.postValue(false)
            result.exception.retryable = true
            errorEvent.postValue(result.exception)
        }
    }
}
