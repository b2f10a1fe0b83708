package app.auth.phone

import melvovan.api.ApiResult

/**
 * Email login: asks the backend whether the email and password may log in. The answer's flags
 * (profile completed, credentials completed) go to formValidity, which LoginFragment turns into
 * the next screen; a failure goes to errorEvent.
 */
class SubmitFormCoroutine(
    private val viewModel: PhoneLoginViewModel,
    private val email: String,
    private val password: String
) {
    suspend operator fun invoke() {
        viewModel.uiState.postValue(PhoneLoginState.Loading)
        val result = viewModel.repository.checkLoginEligibility(email, password)
        viewModel.uiState.postValue(PhoneLoginState.Ready)
        when (result) {
            is ApiResult.Success -> viewModel.formValidity.postValue(result.data)
            is ApiResult.Error -> viewModel.errorEvent.postValue(result.exception)
        }
    }
}
