/*
 * Saves the two street lines into the loaded address through the user repository, showing Loading
 * while the suspend call runs. On success it stores the returned profile and syncs the onboarding
 * flags into preferences. On failure it posts the error with a retry that reruns the same save.
 */
package app.profilesetup

import melvovan.api.ApiResult
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.data.model.PersonalInfo
import kotlinx.coroutines.launch

suspend fun OnboardingViewModel.addressSaveCoroutine(streetLine1: String, streetLine2: String) {
    // Does nothing when no address is loaded; the edits below mutate the very object addressState
    // already holds.
    val localAddress = addressState.value ?: return
    localAddress.streetLine1 = streetLine1
    localAddress.streetLine2 = streetLine2
    uiState.value = UiState.Loading
    val result = userRepository.updateAddressFor(personalInfo?.userId ?: "", localAddress)
    // Idle is set before the result is examined, so the loader clears on both outcomes.
    uiState.value = UiState.Idle
    when (result) {
        is ApiResult.Success<*> -> {
            loadedEvent.value = Unit
            personalInfo = result.data as PersonalInfo?
            preferences.setOnboardingCompleted((result.data as PersonalInfo).isOnboardingCompleted ?: false)
            preferences.setOnboardingStep((result.data as PersonalInfo?)?.onboardingStep)
        }
        is ApiResult.Error -> {
            // Retrying saves the same street lines again
            result.exception.retryAction = {
                viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                    addressSaveCoroutine(
                        streetLine1,
                        streetLine2
                    )
                }
            }
            navigationEvents.value = result.exception
        }
    }
}
