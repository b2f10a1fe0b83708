/*
 * Runs one load of the user's records through the shared viewModel. It sets uiState to Loading and
 * calls userRepository.fetchRecords with the current userId, mode and token. It then returns to
 * Idle and either stores the result and the onboarding progress, or publishes the failure with a
 * retry hook.
 */
package app.profilesetup

import melvovan.api.ApiResult

class SavePersonalInfoJob(
    private val viewModel: OnboardingViewModel,
    private val mode: Int,
    private val token: String?
) {

    suspend fun run() {
        viewModel.uiState.value = UiState.Loading
        val result = viewModel.userRepository.fetchRecords(
            viewModel.personalInfo?.userId.orEmpty(),
            mode, token, null
        )
        // Idle is set before branching, so the loading state clears on success and error alike.
        viewModel.uiState.value = UiState.Idle
        if (result is ApiResult.Success) {
            val personalInfo = result.data
            viewModel.personalInfo = personalInfo
            viewModel.preferences.setOnboardingStep(personalInfo.onboardingStep)
            viewModel.preferences.setOnboardingCompleted(personalInfo.isOnboardingCompleted == true)
            viewModel.loadedEvent.value = Unit
        } else if (result is ApiResult.Error) {
            // Lets the error screen retry the same update
            result.exception.retryAction = { viewModel.updateProfileField(mode, token) }
            viewModel.navigationEvents.value = result.exception
        }
    }
}
