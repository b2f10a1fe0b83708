/*
 * Builds a suspend block that resends or re-checks an OTP and writes the outcome into the view
 * model's observable state. Nothing is sent until the returned block is invoked. With
 * isProfileUpdate false it calls checkAccountStatus, otherwise verifyAccount, passing the typed
 * code together with the previously issued one from getOtpCode.
 */
package app.otp

import melvovan.api.ApiResult
import app.network.error.ValidationError

fun otpResendCoroutine(
    isProfileUpdate: Boolean,
    viewModel: ValidateOtpViewModel,
    otp: String
) =
    suspend {

        val data = if (!isProfileUpdate) viewModel.authRepository.checkAccountStatus(
            viewModel.getPhoneCodeAndNumber().first,
            viewModel.getPhoneCodeAndNumber().second,
            otpCode = otp,
            oldOtpCode = viewModel.getOtpCode()
        ) else viewModel.authRepository.verifyAccount(
            viewModel.getPhoneCodeAndNumber().first,
            viewModel.getPhoneCodeAndNumber().second,
            otpCode = otp,
            oldOtpCode = viewModel.getOtpCode()
        )
        when (data) {
            is ApiResult.Success -> {
                viewModel.viewState.value = ViewEvent.Idle/*setting view idle*/
                // Idle is assigned before verifyResult, so by the time the result is published the
                // view state already reads Idle.
                viewModel.verifyResult.value = data.responseType
            }
            is ApiResult.Error -> {
                // Same error split as submit: ValidationError only marks the view Offline.
                if (data.exception is ValidationError)
                    viewModel.viewState.value = ViewEvent.Offline
                else {
                    viewModel.viewState.value = ViewEvent.Idle/*setting view idle*/
                    viewModel.errorEvent.value = data.exception
                }
            }

        }
    }
