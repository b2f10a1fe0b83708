/*
 * Checks login eligibility for the two strings. A success result is published to formValidity and
 * an error to errorEvent, with uiState showing Loading during the call.
 */
package app.auth.phone

import melvovan.api.ApiResult as Result

class FetchPairLambda(
    val viewModel: PhoneLoginViewModel,
    val first: String,
    val second: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // This uses setValue rather than postValue, so invoke has to run on the main thread.
        viewModel.uiState.value = PhoneLoginState.Loading
        val result = viewModel.repository.checkLoginEligibility(first, second)
        viewModel.uiState.value = PhoneLoginState.Ready
        if (result is Result.Success)
            viewModel.formValidity.value = result.data
        else if (result is Result.Error)
            viewModel.errorEvent.value = result.exception
    }
}
