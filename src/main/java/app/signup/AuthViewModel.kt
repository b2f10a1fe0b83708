/*
 * Holds the sign-up screen's observable state and three event streams (verification, OTP
 * navigation, API error). The requestOtp and verifyCode extensions in this package fill them, and
 * the UI observes them.
 */
package app.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.AuthApi
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import app.otp.OtpFragmentArgs

class AuthViewModel(
    val repository: AuthApi
) : ViewModel() {

    val mutableState = MutableLiveData<UiState>(UiState.Idle)
    /**
     * The same object as mutableState, typed read-only for observers.
     */
    val state: LiveData<UiState> = mutableState

    val verified = SingleLiveEvent<Unit>()
    val navigation = SingleLiveEvent<OtpFragmentArgs>()
    val error = SingleLiveEvent<ApiError>()

}
