/*
 * Signs in with an email and password. Idle is posted before the result is handled. Success emits
 * the AuthResponse and stores the onboarding flag. A ValidationError sends the user back to
 * sign-in, and any other error is emitted as errorMessage.
 */
package app.auth.changepassword

import melvovan.api.ApiResult
import app.network.error.ValidationError

class LoginLambda(
    private val viewModel: ChangePasswordViewModel,
    private val email: String,
    private val `password`: String
) {

    internal suspend operator fun invoke() {
        viewModel._uiState.postValue(UiState.Loading)
        val res = viewModel.repository.login(email, password)
        viewModel._uiState.postValue(UiState.Idle)
        if (res is ApiResult.Success) {
            viewModel.authResponse.postValue(res.data)
            // A null isOnboardingCompleted is stored as false.
            viewModel.preferences.setOnboardingCompleted(
                res.data.isOnboardingCompleted == true
            )
        } else if (res is ApiResult.Error) {
            val exception = res.exception
            if (exception is ValidationError) {
                viewModel.backToSignInEvent.postValue(Unit)
            } else {
                viewModel.errorMessage.postValue(exception)
            }
        }
    }
}
