package app.otp

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.api.AuthApi
import app.network.error.ApiError
import app.network.error.SingleLiveEvent
import app.network.error.ValidationError
import melvovan.api.ApiResult
import com.pelnora.melvovan.data.model.AuthResponse
import com.pelnora.melvovan.data.model.PersonalInfo
import com.pelnora.melvovan.data.model.ValidateEmailResponse
import kotlinx.coroutines.launch
import storage.PreferenceStore
import java.util.Locale
import java.util.concurrent.TimeUnit

class ValidateOtpViewModel(
    val preferences: PreferenceStore,
    val authRepository: AuthApi,
    val userRepository: ApiService
) : ViewModel() {

    lateinit var otpCode: String
    lateinit var phoneCodeAndNumber: Pair<String, String>
    lateinit var email: String
    var timer: CountDownTimer? = null
    var isUpdateMode = false
    var isSmsMode = false

    val viewState: MutableLiveData<ViewEvent> = MutableLiveData(ViewEvent.Idle)
    val viewStateData: LiveData<ViewEvent> = viewState
    val verifyResult = SingleLiveEvent<Pair<Boolean, Boolean>>()
    val authResult = SingleLiveEvent<AuthResponse>()
    val otpSentEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<ApiError>()
    val validateEmailResult = SingleLiveEvent<ValidateEmailResponse>()
    val personalInfoResult = SingleLiveEvent<PersonalInfo>()
    private val initialFlag = MutableLiveData(false)
    val emailUpdated = MutableLiveData<Boolean>()
    val canResend = MutableLiveData<Boolean>()
    val timerText = MutableLiveData("")

    fun requestOtp(email: String, showLoader: Boolean = true, newValue: String? = null, smsMode: Boolean? = false) {
        viewState.value = ViewEvent.Unused
        viewModelScope.launch {
            RequestOtpCoroutine(this@ValidateOtpViewModel, email, showLoader, smsMode, newValue)()
        }
    }

    fun startResendTimer() {
        timer?.cancel()
        canResend.value = false

        timer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                timerText.value = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                canResend.value = true
            }
        }

        timer?.start()
    }

    fun validateEmail(otp: String, email: String?, otpSentOn: String?, isEmailUpdate: Boolean) {
        viewState.value = ViewEvent.Unused

        viewModelScope.launch {
            ValidateEmailCoroutine(isEmailUpdate, this@ValidateOtpViewModel, otp, otpSentOn, email)()
        }
    }

    /**
     * The submit under the OTP screen's shared click listener's names, for a code sent by email:
     * it is checked for [source] (else [email]); with [isForgetPasswordOtp] the address is then
     * saved or updated too (validateEmail's isEmailUpdate). [isPhone] is the account's number.
     */
    fun validateEmail(otp: String, isPhone: Pair<String, String>?, source: String?, isForgetPasswordOtp: Boolean) {
        isPhone?.let { phoneCodeAndNumber = it }
        validateEmail(otp, source ?: email, otpCode, isForgetPasswordOtp)
    }

    /** The same for a code sent by SMS to [phoneCodeAndNumber] (else the number already set): it signs in. */
    fun requestOtp(otp: String, phoneCodeAndNumber: Pair<String, String>?, source: String?) {
        phoneCodeAndNumber?.let { this.phoneCodeAndNumber = it }
        source?.let { email = it }
        onSubmitOtpClick(otp)
    }

    /** The same for the phone number flow; the sign-in takes no forgot-password flag. */
    fun requestOtp(otp: String, isForgetPasswordOtp: Boolean) = requestOtp(otp, null, null)

    /** Sends the code again to the email address of an EMAIL flow. */
    fun verifyEmail(email: String) = requestOtp(email)

    /** Sends the code again by SMS to the number given. */
    fun verifyPhone(phoneCode: String, phone: String) {
        phoneCodeAndNumber = Pair(phoneCode, phone)
        viewModelScope.launch { RequestOtpCoroutine2(this@ValidateOtpViewModel, true)() }
    }

    /**
     * Checks the typed code. A code sent to a phone signs in with that number (the answer goes to
     * authResult); a code sent to an email is validated by email.
     */
    fun onSubmitOtpClick(otp: String) {
        if (!::phoneCodeAndNumber.isInitialized) {
            validateEmail(otp, email, otpCode, isUpdateMode)
            return
        }
        viewState.value = ViewEvent.Unused
        viewModelScope.launch {
            val (phoneCode, phone) = phoneCodeAndNumber
            val result = authRepository.signUp(phoneCode, phone, otp, otpCode, true, isSmsMode, isSmsMode, false)
            viewState.value = ViewEvent.Idle
            when (result) {
                is ApiResult.Success -> authResult.value = result.data
                is ApiResult.Error -> if (result.exception is ValidationError) viewState.value = ViewEvent.Offline
                    else errorEvent.value = result.exception
            }
        }
    }
}
