package app.auth.phone

import app.api.AuthApi
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import app.otp.OtpFragmentArgs
import app.otp.ValidateOtpFragmentArgs
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnora.melvovan.data.model.Country
import com.pelnora.melvovan.data.model.PersonalInfo
import melvovan.api.ApiResult
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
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

    /** The preference store, under the name the phone sign-in screen reads. */
    val preference: PreferenceStore get() = preferences

    val uiState = MutableLiveData<PhoneLoginState>(PhoneLoginState.Ready)
    val uiStateLive: MutableLiveData<PhoneLoginState> = uiState

    val formValidity = SingleLiveEvent<Pair<Boolean, Boolean>>()

    val resultEvent = SingleLiveEvent<OtpFragmentArgs>()
    val otpDialogData = MutableLiveData<ValidateOtpFragmentArgs?>(null)

    val errorEvent = SingleLiveEvent<ApiError>()
    val personalInfo = SingleLiveEvent<PersonalInfo>()
    val navigateSignUp = SingleLiveEvent<Unit>()
    val otpSent = MutableLiveData<Unit>()

    /**
     * Phone login: asks the backend to text an OTP to the number with the picked country's code,
     * then emits the OTP screen's arguments (or the error).
     */
    fun onCountrySelected(country: Country, phone: String) {
        viewModelScope.launch(Dispatchers.Main) {
            uiState.value = PhoneLoginState.Loading
            val result = repository.requestOtpByChannel(country.phoneCode, phone, false, false, redirectToConsole = false)
            uiState.value = PhoneLoginState.Ready
            when (result) {
                is ApiResult.Success -> resultEvent.value =
                    OtpFragmentArgs(country.phoneCode, phone, true, result.data.otpCode)
                is ApiResult.Error -> errorEvent.value = result.exception
            }
        }
    }
}

/** Preference key of the signed-in user's auth token. */
const val KEY_TOKEN = "auth_token"

/** Emits the key's new value each time the preference changes. */
fun PreferenceStore.keyChange(key: String): Flow<String?> = callbackFlow {
    val listener = android.content.SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
        if (changed == key) trySend(prefs.getString(key, null))
    }
    preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
