package app.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelnora.melvovan.data.model.AuthResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import melvovan.api.ApiResult
import storage.PreferenceStore
import kotlin.coroutines.CoroutineContext

/** The dialling code and number the code was sent to, in the getter form the OTP coroutines call. */
fun ValidateOtpViewModel.getPhoneCodeAndNumber(): Pair<String, String> = phoneCodeAndNumber

/** The code the backend issued with the request. */
fun ValidateOtpViewModel.getOtpCode(): String = otpCode

/** The signed-in account of a phone OTP, under the name the submit coroutine sets it by. */
val ValidateOtpViewModel.authData: MutableLiveData<AuthResponse> get() = authResult

/** A successful result's value, as the OTP coroutines read it. */
val <T> ApiResult.Success<T>.responseType: T get() = data

/** Stores the onboarding step the account has reached. */
fun PreferenceStore.setStep(step: Int) = setOnboardingStep(step.toString())

/** Runs one of the OTP flow's suspend steps (SaveInfoCoroutine, UpdateEmailCoroutine …) as a coroutine in [context]. */
fun CoroutineScope.launch(context: CoroutineContext, block: suspend () -> Unit): Job = launch(context) { block() }

/** The nurse type ("IN", "AN", "EN") the stored account has, which decides where a verified nurse goes next. */
val ValidateOtpViewModel.countryCode: LiveData<String?> get() = MutableLiveData(preferences.getCountry())

/** The flow the code was sent for (EMAIL, PHONE_NUMBER, FORGET_PASSWORD, VERIFY_EMAIL, VERIFY_PHONE). */
val ValidateOtpFragmentArgs.flowType: String get() = title
