/*
 * Runs the forgot-password check for one email. It posts Loading and asks the repository whether
 * the email is registered. A registered email is passed to RequestOtpLambda in a new IO coroutine.
 * An unregistered email or an error resets the state to Idle here and then emits emailVerified
 * false or the error.
 */
package app.auth.changepassword

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckEmailLambda(
    private val viewModel: ChangePasswordViewModel,
    private val email: String
) {

    internal suspend operator fun invoke() {
        viewModel._uiState.postValue(UiState.Loading)
        val res = viewModel.repository.isEmailRegistered(email)
        if (res is ApiResult.Success) {
            // Idle is not posted on this branch, so Loading stays shown until RequestOtpLambda
            // posts Idle after the OTP request.
            if (res.data) {
                // The OTP request runs in its own coroutine and resets the state when done
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    RequestOtpLambda(viewModel, email)()
                }
            } else {
                viewModel._uiState.postValue(UiState.Idle)
                viewModel.emailVerified.postValue(false)
            }
        } else if (res is ApiResult.Error) {
            viewModel._uiState.postValue(UiState.Idle)
            viewModel.errorMessage.postValue(res.exception)
        }
    }
}
