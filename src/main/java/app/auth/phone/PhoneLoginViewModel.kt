package app.auth.phone

import app.api.AuthApi
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import app.otp.OtpFragmentArgs
import app.otp.ValidateOtpFragmentArgs
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.data.model.PersonalInfo
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import storage.PreferenceStore

class PhoneLoginViewModel(
    val repository: AuthApi,
    val preferences: PreferenceStore
) : ViewModel() {

    init {
        viewModelScope.launch(Dispatchers.Default) {
            preferences.keyChange(KEY_TOKEN)
                .collectLatest {
                }
        }
    }

    val uiState = MutableLiveData<PhoneLoginState>(PhoneLoginState.Ready)
    val uiStateLive: MutableLiveData<PhoneLoginState> = uiState

    val formValidity = SingleLiveEvent<Pair<Boolean, Boolean>>()

    val resultEvent = SingleLiveEvent<OtpFragmentArgs>()
    val otpDialogData = MutableLiveData<ValidateOtpFragmentArgs?>(null)

    val errorEvent = SingleLiveEvent<ApiError>()
    val personalInfo = SingleLiveEvent<PersonalInfo>()
    val navigateSignUp = SingleLiveEvent<Unit>()
    val otpSent = MutableLiveData<Unit>()
}
