package login

import app.auth.phone.PhoneLoginState
import app.auth.phone.PhoneLoginViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melvovan.api.ApiResult
import kotlin.coroutines.Continuation

/**
 * Continue-onboarding: loads the signed-in nurse's personal info, which ContinueFragment hands to
 * profile setup; a failure goes to errorEvent with a retry that loads it again.
 */
class ContinueCoroutine(
    private val viewModel: PhoneLoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.postValue(PhoneLoginState.Loading)
        val result = viewModel.repository.fetchPersonalInfo()
        viewModel.uiState.postValue(PhoneLoginState.Ready)
        when (result) {
            is ApiResult.Success -> viewModel.personalInfo.postValue(result.data)
            is ApiResult.Error -> {
                result.exception.retry = { viewModel.viewModelScope.launch(Dispatchers.IO) { invoke(this) } }
                viewModel.errorEvent.postValue(result.exception)
            }
        }
    }
}
