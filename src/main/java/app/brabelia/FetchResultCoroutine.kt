/*
 * Performs the token login for a BrabeLiaViewModel and publishes the result through the view
 * model's observable fields.
 */
package app.brabelia

import melvovan.api.ApiResult
import app.network.error.ValidationError

class FetchResultCoroutine(private val viewModel: BrabeLiaViewModel, private val tokenQuery: String) {
    suspend operator fun invoke() {
        viewModel.state.value = BrabeLiaState.Loading
        val result = viewModel.apiService.loginWithToken(tokenQuery)
        // State is set to Loaded after the call whatever its outcome, so a validation error passes
        // through Loaded before Error.
        viewModel.state.value = BrabeLiaState.Loaded
        when (result) {
            is ApiResult.Success ->
                viewModel.successResult.value = result.data
            is ApiResult.Error -> {
                when (val exception = result.exception) {
                    is ValidationError -> {
                        // errorMessage is written before state becomes Error, so an observer
                        // reacting to Error can read the message. Other errors go to errorResult
                        // without changing state.
                        viewModel.errorMessage = exception.message
                        viewModel.state.value = BrabeLiaState.Error
                    }
                    else ->
                        viewModel.errorResult.value = exception
                }
            }
        }
    }
}
