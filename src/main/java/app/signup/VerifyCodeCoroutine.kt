/*
 * Toggles Loading around repository.changePassword for the number. A success fires verified, and
 * an error fires error with its exception.
 */
package app.signup

import melvovan.api.ApiResult as Result

suspend fun AuthViewModel.verifyCode(countryCode: String, phoneNumber: String
) {
    mutableState.value = UiState.Loading
    val result = repository.changePassword(
        countryCode = countryCode, phoneNumber = phoneNumber
    )
    // Reset before the outcome branches, so either event arrives with the screen already idle.
    mutableState.value = UiState.Idle
    if (result is Result.Success) {
        verified.value = Unit
    } else if (result is Result.Error) {
        error.value = result.exception
    }
}
