/*
 * Builds the suspend block run when an OTP is submitted. It calls signUp with the phone data, the
 * typed and issued codes and the mode flags, then picks a follow-up from those flags. A profile
 * update outside update mode finishes here. Update mode and plain sign-up each hand off to a
 * further coroutine launched on Dispatchers.IO in the view model's scope, which keeps running
 * after this block returns.
 */
package app.otp

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import app.network.error.ValidationError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun otpSubmitCoroutine(
    viewModel: ValidateOtpViewModel,
    otp: String,
    isProfileUpdate: Boolean,
    isAllLinked: Boolean?,
    nextStep: String
) = suspend {
    // A null isAllLinked is sent as false.
    when (val data = viewModel.authRepository.signUp(
        viewModel.getPhoneCodeAndNumber().first,
        viewModel.getPhoneCodeAndNumber().second,
        otpCode = otp,
        oldOtpCode = viewModel.getOtpCode(),
        isProfileUpdate = isProfileUpdate,
        isProfileUpdateOperation = viewModel.isUpdateMode,
        isSmsMode = viewModel.isSmsMode,
        isAllLinking = isAllLinked ?: false,
    )) {
        is ApiResult.Success -> {
            val accounts = data.responseType
            // Branch order matters. With isProfileUpdate true and isUpdateMode true, the first
            // test fails and the second runs UpdateEmailCoroutine. With both false,
            // SaveInfoCoroutine runs.
            when {
                isProfileUpdate && !viewModel.isUpdateMode -> {
                    viewModel.viewState.value = ViewEvent.Idle
                    // Only this success branch sets viewState directly; the other two set no view
                    // state in this block.
                    viewModel.preferences.setStep(1)
                    viewModel.authData.value = accounts
                }
                viewModel.isUpdateMode -> {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = UpdateEmailCoroutine(
                            viewModel,
                            nextStep,
                            7,
                            viewModel.getPhoneCodeAndNumber().second,
                            viewModel.getPhoneCodeAndNumber().first,
                            viewModel.getOtpCode(),
                            viewModel.isSmsMode,
                            isEmailUpdate = false
                        )
                    )
                }
                else -> {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO, block = SaveInfoCoroutine(
                            viewModel
                            , nextStep, 7,
                            viewModel.getPhoneCodeAndNumber().second,
                            viewModel.getPhoneCodeAndNumber().first,
                        )
                    )
                }
            }
        }
        is ApiResult.Error -> {
            // A ValidationError error sets only Offline and raises no error event; any other error
            // resets the view to Idle and publishes the exception.
            if (data.exception is ValidationError)
                viewModel.viewState.value = ViewEvent.Offline
            else {
                viewModel.viewState.value = ViewEvent.Idle/*setting view idle*/
                viewModel.errorEvent.value = data.exception
            }
        }
        else -> {

        }
    }
}
