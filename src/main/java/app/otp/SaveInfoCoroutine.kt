/*
 * Sends a verified field change to userRepository.fetchRecords and reports back through the view
 * model. On success it posts the returned PersonalInfo to personalInfoResult, and on error it
 * posts the exception to errorEvent. Both branches reset viewState to Idle.
 */
package app.otp

import melvovan.api.ApiResult as Result

class SaveInfoCoroutine(
    private val viewModel: ValidateOtpViewModel,
    private val fieldKey: String?,
    private val fieldValue: Int,
    private val otpCode: String,
    private val newValue: String?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A null fieldKey is sent as an empty string, and the other arguments pass through
        // unchanged.
        val result = viewModel.userRepository.fetchRecords(
            fieldKey ?: "",
            fieldValue,
            otpCode,
            newValue
        )
        // Runs on the IO dispatcher, so LiveData values are posted
        when (result) {
            is Result.Success -> {
                viewModel.viewState.postValue(ViewEvent.Idle)
                viewModel.personalInfoResult.postValue(result.data)
            }

            is Result.Error -> {
                viewModel.viewState.postValue(ViewEvent.Idle)
                viewModel.errorEvent.postValue(result.exception)
            }
        }
    }
}
