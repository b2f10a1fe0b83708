/*
 * Resets the password with the OTP code, for this account or all linked accounts. Loading wraps
 * the call. Success emits the returned AuthResponse, and failure emits the error.
 */
package app.auth.changepassword

import melvovan.api.ApiResult

class ResetPasswordLambda(
    private val viewModel: ChangePasswordViewModel,
    private val email: String,
    private val `password`: String,
    private val otpCode: String,
    private val forAllLinkedAccount: Boolean
) {

    internal suspend operator fun invoke() {
        viewModel._uiState.postValue(UiState.Loading)
        val res = viewModel.repository.resetAllPasswords(
            email,
            password,
            otpCode,
            forAllLinkedAccount
        )
        // Idle is posted before the result is dispatched, so observers see the spinner hidden
        // first.
        viewModel._uiState.postValue(UiState.Idle)
        if (res is ApiResult.Success) {
            viewModel.authResponse.postValue(res.data)
        } else if (res is ApiResult.Error) {
            viewModel.errorMessage.postValue(res.exception)
        }
    }
}
