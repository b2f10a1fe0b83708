package app.otp

import melvovan.api.ApiResult as Result

/**
 * After a contact update: loads the nurse's personal info again, which the screen confirms with its
 * "verified" dialog (personalInfoResult). Runs on the IO dispatcher, so values are posted.
 */
class VerifyEmailCoroutine(private val viewModel: ValidateOtpViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        when (val result = viewModel.authRepository.fetchPersonalInfo()) {
            is Result.Success -> {
                viewModel.viewState.postValue(ViewEvent.Idle)
                viewModel.personalInfoResult.postValue(result.data)
            }

            is Result.Error -> {
                viewModel.viewState.postValue(ViewEvent.Idle)
                viewModel.errorEvent.postValue(result.exception)
            }
        }
    }
}
