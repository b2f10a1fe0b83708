/*
 * Requests a fresh OTP as a suspend lambda, by email when useChannel is false or by phone channel
 * when it is true. viewState is Unused while the call runs and Idle afterwards. A success stores
 * the returned code in the view model and fires otpSentEvent, and an error goes to errorEvent.
 */
package app.otp

import melvovan.api.ApiResult as Result

class RequestOtpCoroutine2(
    private val viewModel: ValidateOtpViewModel,
    private val useChannel: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        // These are setValue calls, so invoke must run on the main thread, as
        // viewModelScope.launch without a dispatcher does.
        viewModel.viewState.value = ViewEvent.Unused
        val result =
            if (!useChannel) viewModel.authRepository.requestOtp(
                viewModel.email,
                true,
                viewModel.isUpdateMode,
                viewModel.isSmsMode
            ) else viewModel.phoneCodeAndNumber.let {
                // phoneCodeAndNumber is lateinit, so the channel route needs it set first, as
                // verifyPhone does, or the read throws.
                viewModel.authRepository.requestOtpByChannel(
                    it.first,
                    it.second,
                    true,
                    viewModel.isUpdateMode,
                    viewModel.isSmsMode
                )
            }
        // Idle is set before the result is checked, so the loader clears on both outcomes.
        viewModel.viewState.value = ViewEvent.Idle
        if (result is Result.Success) {
            val response = result.data
            viewModel.otpCode = response.otpCode
            viewModel.otpSentEvent.value = Unit
        } else if (result is Result.Error) {
            viewModel.errorEvent.value = result.exception
        }
    }
}
