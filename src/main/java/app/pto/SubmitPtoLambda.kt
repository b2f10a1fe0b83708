/*
 * Sends the leave request built from the view model's dates, half-day types and note, showing
 * Loading on submitState while the call runs. On success the server's message goes to submitError;
 * otherwise the error goes to failure.
 */
package app.pto

import melvovan.api.ApiResult
import app.network.error.DateTimeUtils

suspend fun PtoViewModel.submitPto(isDuration: Boolean) {
    // A date that reformatTimestamp cannot convert is sent as an empty string.
    val startDateApi = DateTimeUtils.reformatTimestamp(
            this@submitPto.startDate,
            "yyyy-MM-dd",
            "d MMM yyyy", false
    ) ?: ""
    val endDateApi = DateTimeUtils.reformatTimestamp(
            this@submitPto.endDate,
            "yyyy-MM-dd",
            "d MMM yyyy", false
    ) ?: ""

    submitState.postValue(PtoViewModel.ViewState.Loading)
    val it = repository.submitApplication(
            startDate = startDateApi,
            startHalf = this@submitPto.startType,
            endDate = endDateApi,
            endHalf = if (isDuration) this@submitPto.endType else null,
            message = this@submitPto.note
    )
    submitState.postValue(PtoViewModel.ViewState.Idle)
    when (it) {
        is ApiResult.Error -> {
            failure.postValue(it.exception)
        }
        is ApiResult.Success -> {
            submitError.postValue(it.data.message)
        }
    }
}
