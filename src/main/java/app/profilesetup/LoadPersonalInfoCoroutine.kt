/*
 * Uploads the personal info with the picked image file and writes the outcome into the view model.
 * Loading is posted first and Idle as soon as the call returns, before either outcome is handled.
 * Success stores the returned info, saves the onboarding step and completion flag to preferences
 * and fires loadedEvent. An error gets a retry that relaunches the whole upload on the IO
 * dispatcher, and is then posted to navigationEvents.
 */
package app.profilesetup

import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class LoadPersonalInfoCoroutine(private val viewModel: OnboardingViewModel) : suspend (CoroutineScope) -> Unit {

    /** Run as a launch block. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        viewModel.uiState.postValue(UiState.Loading)

        val result = viewModel.userRepository.uploadPersonalInfo(
            viewModel.personalInfo?.userId.orEmpty(),
            viewModel.imageFile
        )
        viewModel.uiState.postValue(UiState.Idle)
        when (result) {
            is ApiResult.Success -> {
                viewModel.personalInfo = result.data
                viewModel.preferences.setOnboardingStep(result.data.onboardingStep)
                // A null completion flag is stored as false.
                viewModel.preferences.setOnboardingCompleted(result.data.isOnboardingCompleted == true)
                viewModel.loadedEvent.postValue(Unit)
            }

            is ApiResult.Error -> {
                // Retrying runs the whole upload again
                result.exception.retryAction = {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        LoadPersonalInfoCoroutine(viewModel).load()
                    }
                }
                viewModel.navigationEvents.postValue(result.exception)
            }
        }
    }

}
