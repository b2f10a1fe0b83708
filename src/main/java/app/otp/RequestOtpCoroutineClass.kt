package app.otp

import melvovan.api.ApiResult

/**
 * Sends the code to an email address ([newValue] when one is being changed to, else [email]).
 * The new code replaces the view model's otpCode; a failure goes to errorEvent.
 */
class RequestOtpCoroutine(
    private val viewModel: ValidateOtpViewModel,
    private val email: String,
    private val showLoader: Boolean,
    private val smsMode: Boolean?,
    private val newValue: String?
) {
    suspend operator fun invoke() {
        if (showLoader) viewModel.viewState.value = ViewEvent.Unused
        val result = viewModel.authRepository.requestOtp(newValue ?: email, true, viewModel.isUpdateMode, smsMode ?: false)
        viewModel.viewState.value = ViewEvent.Idle
        when (result) {
            is ApiResult.Success -> {
                viewModel.otpCode = result.data.otpCode
                viewModel.otpSentEvent.value = Unit
            }
            is ApiResult.Error -> viewModel.errorEvent.value = result.exception
        }
    }
}
