/*
 * Requests an OTP for a country code and phone number, puts the view model in Loading around the
 * call, then publishes either the OTP dialog arguments or an error.
 */
package app.auth.phone

import melvovan.api.ApiResult
import app.network.error.ValidationError
import app.otp.ValidateOtpFragmentArgs

class RequestOtpCoroutine(
    private val viewModel: PhoneLoginViewModel,
    private val countryCode: String,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {
        // LiveData values are assigned directly here, which Android allows only on the main
        // thread, so invoke needs a main-thread caller.
        viewModel.uiState.value = PhoneLoginState.Loading
        val result = viewModel.repository.requestOtpByChannel(countryCode, phoneNumber, false, false, redirectToConsole = false
        )
        // Ready is restored before the result is checked, so both outcomes re-enable submission.
        viewModel.uiState.value = PhoneLoginState.Ready
        when (result) {
            is ApiResult.Success -> {
                viewModel.otpDialogData.value = ValidateOtpFragmentArgs(
                    phoneNumber, "PHONE_NUMBER", result.data.otpCode, countryCode
                )
            }

            is ApiResult.Error -> {
                // A ValidationError goes to otpSent instead of errorEvent.
                when(result.exception){
                    is ValidationError -> viewModel.otpSent.value = Unit
                    else ->  viewModel.errorEvent.value = result.exception
                }
            }
        }
    }
}
