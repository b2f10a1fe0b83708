/*
 * Requests an OTP for a phone number. It marks the screen Loading, calls updateUserSetting, and
 * returns to Idle. On success it emits OtpFragmentArgs carrying the returned code; on error it
 * emits the exception.
 */
package app.signup

import melvovan.api.ApiResult as Result
import app.otp.OtpFragmentArgs

suspend fun AuthViewModel.requestOtp(countryCode: String, phoneNumber: String) {
    mutableState.value = UiState.Loading
    val result = repository.updateUserSetting(
        countryCode = countryCode,
        phoneNumber = phoneNumber,
        comingFromLogin = false
    )
    // Set before branching so the loading view ends on both success and error.
    mutableState.value = UiState.Idle
    if (result is Result.Success) {
        // The call's data becomes otpCode, and comingFromLogin stays false on this sign-up path.
        navigation.value = OtpFragmentArgs(
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            otpCode = result.data,
            comingFromLogin = false
        )
    } else if (result is Result.Error) {
        error.value = result.exception
    }
}
