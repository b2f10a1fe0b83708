/*
 * Loads the user's personal info into personalInfo, with uiState set to Loading around the call
 * and errors sent to errorEvent. Values are set directly, so it runs on the main thread.
 */
package app.auth.phone

import melvovan.api.ApiResult as Result
import androidx.lifecycle.MutableLiveData

class FetchStateLambda(
    val viewModel: PhoneLoginViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.uiState.value = PhoneLoginState.Loading
        val result = viewModel.repository.fetchPersonalInfo()
        viewModel.uiState.value = PhoneLoginState.Ready
        // personalInfo is cast to a mutable LiveData of Any? so that the result can be written
        // into it.
        if (result is Result.Success)
            (viewModel.personalInfo as MutableLiveData<Any?>).value = result.data
        else if (result is Result.Error)
            viewModel.errorEvent.value = result.exception
    }
}
