/*
 * Checks a typed OTP against the view model's email and the code it stored when the OTP was
 * requested. A plain check hands the response to validateEmailResult. An email update validates
 * with the mode flags, then saves the address on IO. Outside update mode it uses
 * SaveInfoCoroutine, and in update mode it uses UpdateEmailCoroutine. Errors go to errorEvent,
 * except ValidationError, which switches viewState to Offline.
 */
package app.otp

import melvovan.api.ApiResult as Result
import androidx.lifecycle.viewModelScope
import app.network.error.ValidationError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ValidateEmailCoroutine(
    private val isEmailUpdate: Boolean,
    private val viewModel: ValidateOtpViewModel,
    private val otpCode: String,
    private val otpSentOn: String?,
    private val email: String?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // otpCode is what the user typed, while viewModel.otpCode is the code stored by the
        // earlier request.
        val result = if (!isEmailUpdate) {
            viewModel.authRepository.validateEmail(
                viewModel.email,
                otpCode,
                viewModel.otpCode
            )
        } else {
            viewModel.authRepository.validateEmailWithOtp(
                email = viewModel.email,
                otp = otpCode,
                otpSentOn = viewModel.otpCode,
                updateMode = viewModel.isUpdateMode,
                smsMode = viewModel.isSmsMode
            )
        }
        // These are setValue calls, so this must run on the main thread. The helpers launched
        // below run on IO and post instead.
        when (result) {
            is Result.Success -> {
                val authResponse = result.data
                // A null otpSentOn is passed on as an empty otpCode, while the raw value still
                // goes as the last argument.
                val s = otpSentOn
                if (isEmailUpdate && !viewModel.isUpdateMode) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SaveInfoCoroutine(
                            viewModel,
                            email,
                            8,
                            s ?: "",
                            otpSentOn
                        )()
                    }
                } else if (isEmailUpdate && viewModel.isUpdateMode) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Passing true for isEmailUpdate means a success stores otpSentOn as the
                        // new email and posts emailUpdated.
                        UpdateEmailCoroutine(
                            viewModel,
                            email,
                            8,
                            s ?: "",
                            otpSentOn,
                            viewModel.otpCode,
                            viewModel.isSmsMode,
                            true
                        )()
                    }
                } else {
                    // Only this branch sets Idle at once. The launched branches leave viewState to
                    // the coroutine they start.
                    viewModel.viewState.value = ViewEvent.Idle
                    viewModel.validateEmailResult.value = authResponse
                }
            }

            is Result.Error -> {
                if (result.exception !is ValidationError) {
                    viewModel.viewState.value = ViewEvent.Idle
                    viewModel.errorEvent.value = result.exception
                } else {
                    // A ValidationError fires no errorEvent and shows the Offline state instead of
                    // Idle.
                    viewModel.viewState.value = ViewEvent.Offline
                }
            }
        }
    }
}
