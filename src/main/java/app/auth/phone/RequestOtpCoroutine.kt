package app.auth.phone

import melvovan.api.Result2
import app.network.error.StringIntPairC
import app.otp.ValidateOtpFragmentArgs

class RequestOtpCoroutine(
    private val viewModel: PhoneLoginViewModel,
    private val countryCode: String,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = PhoneLoginState.Loading
        val result = viewModel.repository.requestOtpByChannel(countryCode, phoneNumber, false, false, redirectToConsole = false
        )
        viewModel.uiState.value = PhoneLoginState.Ready
        when (result) {
            is Result2.Success -> {
                viewModel.otpDialogData.value = ValidateOtpFragmentArgs(
                    phoneNumber, "PHONE_NUMBER", result.data.otpCode, countryCode
                )
            }

            is Result2.Error -> {
                when(result.exception){
                    is StringIntPairC -> viewModel.otpSent.value = Unit
                    else ->  viewModel.errorEvent.value = result.exception
                }
            }
        }
    }
}
