package app.auth

import melvovan.api.ApiResult as Result

/**
 * Requests the app version from the repository and fires the view model's refresh event
 * when the returned version asks for the mandatory-update dialog.
 */
class MandatoryUpdateCheckLambda(private val viewModel: AuthViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.userRepository.getAppVersion()
        // Failed or non-Success results do nothing; refreshEvent fires only when the flag is set.
        if (result is Result.Success && result.data.showUpdateMandatoryDialog) {
            viewModel.refreshEvent.call(Unit)
        }
    }
}
