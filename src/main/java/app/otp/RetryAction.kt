/*
 * Builds a callback that refreshes the user's token on the IO dispatcher and returns the view to
 * idle. It then sets emailUpdated on success or posts the error.
 */
package app.otp

import melvovan.api.ApiResult as Result
import androidx.lifecycle.viewModelScope
import app.otp.OtpViewState.IdleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ValidateOtpViewModel.RetryAction(): () -> Unit {
    return {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { userRepository.refreshToken() }
            viewState.value = IdleState
            when (result) {
                is Result.Success -> {
                    emailUpdated.value = true
                }

                is Result.Error -> {
                    // Each failure attaches a new retry callback to the error, so the user can
                    // retry again.
                    result.exception.apply { retryAction = RetryAction() }.run {
                        errorEvent.value = this
                    }
                }
            }
        }
    }
}
