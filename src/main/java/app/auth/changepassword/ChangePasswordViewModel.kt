package app.auth.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import melvovan.api.ApiResult
import app.api.ApiService
import app.api.AuthApi
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import app.otp.ValidateOtpFragmentArgs
import com.pelnora.melvovan.data.model.AuthResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore

class ChangePasswordViewModel(
	val preferences: PreferenceStore, val repository: AuthApi,
	val userRepository: ApiService,
) : ViewModel() {

	/** UI loading/idle state */
	internal val _uiState = MutableLiveData<UiState>(UiState.Idle)
	val uiState: LiveData<UiState> = _uiState
	/** Forgot password: checks the email is registered, then asks for a reset code (openOtpEvent). */
	suspend fun checkEmail(email: String) = CheckEmailLambda(this, email)()

	/** The same state, under the name the password screens observe. */
	val uiStateExposed: LiveData<UiState> get() = uiState

	/** General error message */
	val errorMessage = SingleLiveEvent<ApiError>()

	/** Emits when the AuthResponse is successfully fetched */
	val authResponse = SingleLiveEvent<AuthResponse>()

	/** Emits false when the email is not registered */
	val emailVerified = SingleLiveEvent<Boolean>()

	/** Navigation events */
	val openOtpEvent = SingleLiveEvent<ValidateOtpFragmentArgs>()
	val passwordChangedEvent = SingleLiveEvent<Unit>()
	val backToSignInEvent = SingleLiveEvent<Unit>()


	fun changePassword(email: String, password: String, otpCode: String) {
		viewModelScope.launch(Dispatchers.IO) {
			_uiState.postValue(UiState.Loading)
			val result = repository.validateEmailWithToken(email, password, otpCode)
			_uiState.postValue(UiState.Idle)
			when (result) {
				is ApiResult.Success -> passwordChangedEvent.postValue(Unit)
				is ApiResult.Error -> errorMessage.postValue(result.exception)
			}
		}
	}


}
