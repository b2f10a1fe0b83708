/*
 * Sends the phone and code to the repository's updateEmail. On success it publishes
 * OtpFragmentArgs, built from the inputs, the returned data and true, through resultEvent; on
 * failure it publishes the exception.
 */
package app.auth.phone

import melvovan.api.ApiResult as Result
import app.otp.OtpFragmentArgs

class VerifyPhoneLambda(
    val viewModel: PhoneLoginViewModel,
    val phone: String,
    val otp: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // These values are set with setValue, so invoke has to run on the main thread.
        viewModel.uiState.value = PhoneLoginState.Loading
        val result = viewModel.repository.updateEmail(phone, otp, false)
        viewModel.uiState.value = PhoneLoginState.Ready
        if (result is Result.Success) {
            viewModel.resultEvent.value =
                OtpFragmentArgs(phone, otp, result.data, true)
        } else if (result is Result.Error) {
            viewModel.errorEvent.value = result.exception
        }
    }
}
