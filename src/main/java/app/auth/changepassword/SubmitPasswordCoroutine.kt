/*
 * Runs one password-change submission. It posts Loading, then sends the reset request through
 * userRepository.fetchRecords. On success it calls changePassword; on error it posts Idle and then
 * the exception.
 */
package app.auth.changepassword

import melvovan.api.ApiResult

class SubmitPasswordCoroutine(
	private val viewModel: ChangePasswordViewModel,
	private val email: String?,
	private val requestType: Int,
	private val token: String?,
	private val newPassword: String?,
	private val confirmPassword: String?,
) {

	suspend fun invokeSuspend() {
		viewModel._uiState.postValue(UiState.Loading)

		// A null email is sent as an empty string.
		when (val result = viewModel.userRepository.fetchRecords(email ?: "", requestType, token, newPassword)) {
			is ApiResult.Success -> viewModel.changePassword(newPassword ?: "", token, confirmPassword)
			is ApiResult.Error -> {
				viewModel._uiState.postValue(UiState.Idle)
				val error = result.exception
				viewModel.errorMessage.postValue(error)
			}
		}
	}
}
