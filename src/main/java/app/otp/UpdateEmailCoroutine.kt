/*
 * Confirms a change through userRepository.searchShifts and then branches on isEmailUpdate. With
 * isEmailUpdate, a success stores id as the email, sets the email_updated preference flag and
 * posts emailUpdated. Without it, a success starts VerifyEmailCoroutine in a new IO coroutine.
 * Errors reset viewState and post to errorEvent.
 */
package app.otp

import melvovan.api.ApiResult as Result
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateEmailCoroutine(
    private val viewModel: ValidateOtpViewModel,
    private val fieldKey: String?,
    private val fieldValue: Int,
    private val otpCode: String,
    private val id: String?,
    private val requestedOtp: String,
    private val isNew: Boolean,
    private val isEmailUpdate: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.userRepository.searchShifts(
            fieldValue,
            otpCode,
            id,
            requestedOtp,
            isNew
        )
        // Runs on the IO dispatcher, so LiveData values are posted
        when (result) {
            is Result.Success -> {
                if (isEmailUpdate) {
                    viewModel.viewState.postValue(ViewEvent.Idle)
                    viewModel.preferences.setEmail(id)
                    // The androidx edit extension defaults to apply(), so the flag is saved
                    // asynchronously.
                    viewModel.preferences.getPreferences().edit {
                        putBoolean("email_updated", true)
                    }
                    viewModel.emailUpdated.postValue(true)
                } else {
                    // This branch leaves viewState as it is and starts a separate coroutine
                    // instead of awaiting the work inline.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        VerifyEmailCoroutine(viewModel)()
                    }
                }
            }

            is Result.Error -> {
                viewModel.viewState.postValue(ViewEvent.Idle)
                viewModel.errorEvent.postValue(result.exception)
            }
        }
    }
}
