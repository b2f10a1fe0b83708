package app.otp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import melvovan.api.ApiResult

/**
 * The OTP screen's Resend: texts a new code to the number the screen was opened for. Runs on the
 * main thread, as the view model's LiveData values are set directly.
 */
suspend fun ResendOtpCoroutine(viewModel: ValidateOtpViewModel, resend: Boolean) = withContext(Dispatchers.Main) {
    viewModel.viewState.value = ViewEvent.Unused
    val (phoneCode, phone) = viewModel.phoneCodeAndNumber
    val result = viewModel.authRepository.requestOtpByChannel(phoneCode, phone, resend, viewModel.isUpdateMode, viewModel.isSmsMode)
    viewModel.viewState.value = ViewEvent.Idle
    when (result) {
        is ApiResult.Success -> {
            viewModel.otpCode = result.data.otpCode
            viewModel.otpSentEvent.value = Unit
        }
        is ApiResult.Error -> viewModel.errorEvent.value = result.exception
    }
}
